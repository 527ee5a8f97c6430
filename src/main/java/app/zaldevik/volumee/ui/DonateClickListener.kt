/*
 * Shows the donate info popup when the donate option row is tapped, handing over the row's text,
 * icon and layout views, then logs a donate_click analytics event.
 */
package app.zaldevik.volumee.ui

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.zaldevik.volumee.ViewIds
import app.zaldevik.volumee.utils.Analytics
import app.zaldevik.volumee.utils.InfoPopup

/**
 * Listener for the donate click.
 */
class DonateClickListener(val optionView: View, private val optionInserter: DonateOptionInserter) :
    View.OnClickListener {

    override fun onClick(v: View) {
        Log.d("MainActivity", "Donate clicked!")
        // run makes the inserter's activity the receiver, so this and applicationContext below
        // refer to that MainActivity.
        optionInserter.activity.run {
            val optionText: TextView? = optionView.findViewById(ViewIds.optionText)
            val optionIcon: ImageView = optionView.findViewById(ViewIds.optionIcon)
            val optionsLayout: RelativeLayout = optionView.findViewById(ViewIds.optionsLayout)
            InfoPopup.show(this, optionText, optionIcon, optionsLayout)
            Analytics.logEvent(applicationContext, "donate_click")
        }
    }
}
