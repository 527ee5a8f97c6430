/*
 * A card view that inflates its own layout, checks that five child views exist, keeps the title
 * container and title text, and puts a segmented button group under the title with one button per
 * ButtonConfig. setButtonConfigs stores a copy of the configs and rebuilds the group from scratch.
 * setPosition tags the group so the position listener ignores that one app-made change.
 */
package app.zaldevik.volumee.ui.customviews

import buttons.ButtonClickHandler
import buttons.ButtonConfig
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import common.MultiBinding
import viewhelpers.ViewClickHelper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as VectorDrawableLoader
import views.ViewFinder

class SettingsCardWithIcons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Holds the title container as first and the title text view as second; the other checked
     * children are not kept.
     */
    private val binding: MultiBinding

    /**
     * Null only until the init call to rebuildButtonGroup; each rebuild replaces it with a new
     * group.
     */
    private var buttonGroup: SegmentedButtonGroup? = null

    /**
     * List order gives button order, so a config's index is its button's position.
     */
    private val buttonConfigs = mutableListOf<ButtonConfig>()

    init {
        // Inflated without attaching, so the layout's root is kept as view for the lookups below.
        val view = LayoutInflater.from(context).inflate(2131427496, this, false)
        addView(view)

        // Every required child must exist; the last checked id is reported when one is missing
        var missingId = 2131231085
        var viewBinding: MultiBinding? = null
        if ((ViewFinder.findChildViewById(view, 2131231085) as ImageView?) != null) {
            // If the root is not a CardView, this cast throws before any later child is checked.
            view as CardView
            missingId = 2131231338
            val titleContainer = ViewFinder.findChildViewById(view, 2131231338) as LinearLayout?
            if (titleContainer != null) {
                missingId = 2131231342
                val titleView = ViewFinder.findChildViewById(view, 2131231342) as TextView?
                if (titleView != null) {
                    missingId = 2131231343
                    if (ViewFinder.findChildViewById(view, 2131231343) != null) {
                        missingId = 2131231448
                        if ((ViewFinder.findChildViewById(view, 2131231448) as RelativeLayout?) != null) {
                            // Built only when all five lookups succeed; otherwise viewBinding
                            // stays null and missingId names the first child that was not found.
                            viewBinding = MultiBinding(14, titleContainer, titleView, false)
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // The full resource name makes the error show which child is missing.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = viewBinding

        rebuildButtonGroup()
    }

    /**
     * Called once from init while the list is still empty, so the first group has no buttons.
     */
    fun rebuildButtonGroup() {
        val oldGroup = buttonGroup
        // On the first call there is no old group to remove.
        if (oldGroup != null) {
            (binding.first as LinearLayout).removeView(oldGroup)
        }

        val newButtonGroup = SegmentedButtonGroup(context).apply {
            b(context, null)
        }
        buttonGroup = newButtonGroup

        newButtonGroup.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Each index is passed to ButtonClickHandler together with its config.
        buttonConfigs.forEachIndexed { index, buttonConfig ->
            val view = LayoutInflater.from(context).inflate(
                2131427499,
                buttonGroup,
                false
            )
            val segmentedButton = view as SegmentedButton
            // The icon is rendered into a bitmap so the button can tint it
            val drawable = VectorDrawableLoader.create(resources, buttonConfig.icon, null)!!
            val iconResources = resources
            // The drawable must have a positive intrinsic width and height, because
            // Bitmap.createBitmap rejects a size of zero.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            segmentedButton.setDrawable(BitmapDrawable(iconResources, bitmap))
            segmentedButton.setDrawableTint(context.getColor(2131034189))
            segmentedButton.text = buttonConfig.text
            ViewClickHelper.setClickHandler(
                segmentedButton,
                ButtonClickHandler(this, index, buttonConfig)
            )
            buttonGroup?.addView(segmentedButton)
        }
        buttonGroup?.setBackgroundColor(Color.WHITE)
        buttonGroup?.setRipple(context.getColor(2131034180))
        buttonGroup?.setSelectedBackground(
            context.getDrawable(
                2131165533
            )
        )
        (binding.first as LinearLayout).addView(buttonGroup)
    }

    fun setButtonConfigs(buttonConfigs: List<ButtonConfig>) {
        // The caller's list is copied, so later changes to it have no effect until the next call.
        this.buttonConfigs.clear()
        this.buttonConfigs.addAll(buttonConfigs)
        rebuildButtonGroup()
    }

    fun setOnPositionChangeListener(listener: (Int) -> Unit) {
        // The listener goes only on the current group, and a rebuild creates a group without it.
        // Call this after setButtonConfigs.
        buttonGroup?.setOnPositionChangedListener { position ->
            // A position the app set (setPosition's tag) is shown, not handed on as the user's choice.
            if (buttonGroup?.tag == "positionUpdatedByApp") buttonGroup?.tag = null else listener(position)
        }
    }

    fun setPosition(position: Int) {
        // Returns before setting the tag when the position is unchanged. A tag left set would make
        // the listener drop the next change, even a user's.
        if (buttonGroup?.getPosition() == position) return

        // The tag marks the change as made by the app rather than the user; the position listener
        // clears it.
        buttonGroup?.tag = "positionUpdatedByApp"

        buttonGroup?.setPosition(position, false)
    }

    fun setOnTitleClickListener(onClickListener: View.OnClickListener) {
        (binding.first as LinearLayout).setOnClickListener(onClickListener)
    }

    /**
     * Reads and writes the text of the bound title TextView.
     */
    var title: CharSequence
        get() = (binding.second as TextView).text
        set(value) {
            val textView: Any = binding.second
            (textView as TextView).text = value
        }
}
