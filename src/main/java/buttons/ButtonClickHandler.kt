package buttons

import android.view.View
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

/**
 * Click on the segment at [index] of a SettingsCardWithIcons: selects that segment in its group,
 * which reports the position to the card's position listener.
 */
class ButtonClickHandler(
    private val card: SettingsCardWithIcons,
    private val index: Int,
    private val buttonConfig: ButtonConfig,
) : View.OnClickListener {

    override fun onClick(view: View) {
        (view.parent as? SegmentedButtonGroup)?.setPosition(index, true)
    }
}
