package app.zaldevik.volumee.ui

import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ViewIds
import app.zaldevik.volumee.utils.AppSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Runnable that inserts a donate option at the third position in the options container. It is a no-op if the donate
 * option should not be shown or is already attached.
 */
class DonateOptionInserter(val activity: MainActivity) : Runnable {

    override fun run() {
        // A null parent means no donate view is attached yet, so repeated runs never add a second
        // copy.
        if (AppSettings.shouldShowDonate() && activity.anchorView?.parent == null) {
            val view = LayoutInflater.from(activity).inflate(
                    R.layout.option_item, activity.findViewById<LinearLayout>(ViewIds.optionsContainer), false)
            view.findViewById<TextView>(ViewIds.optionText).text = activity.getString(R.string.other_options_donate)
            val icon: ImageView = view.findViewById(ViewIds.optionIcon)
            icon.setImageResource(R.drawable.gift_icon)

            val selectPreset = view.findViewById<RelativeLayout>(ViewIds.optionsLayout)
            selectPreset.setOnClickListener(
                    DonateClickListener(view, this)
            )
            // addView at index 2 throws IndexOutOfBoundsException while the container holds fewer
            // than two children; the error is only logged.
            try {
                // Insert the donate view at the third position of the container
                activity.findViewById<LinearLayout>(ViewIds.optionsContainer).addView(view, 2)
                // Set only after a successful add, so a failed insert leaves the anchor unattached
                // and a later run can retry.
                activity.anchorView = view
            } catch (e: IndexOutOfBoundsException) {
                val error = "Options container is not ready yet to add the donate option."
                Log.e("MainActivity", error)
                FirebaseCrashlytics.getInstance().log(error + Log.getStackTraceString(e))
            }
        }
    }
}
