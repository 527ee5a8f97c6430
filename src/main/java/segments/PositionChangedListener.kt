package segments

import androidx.lifecycle.lifecycleScope
import app.velnonix.SegmentSelectionCoroutine
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import kotlinx.coroutines.launch

/**
 * The supported-players mode segments' listener: each position change runs the selection (mode
 * intent, or the old segment back while the list is locked) in the view's lifecycle scope.
 * [kind] is the listener variant the fragment passes (19).
 */
class PositionChangedListener(
    @JvmField val kind: Int,
    private val fragment: VelnoNixFragment,
) : SegmentedButtonGroup.OnPositionChangedListener {

    override fun onPositionChanged(position: Int) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            SegmentSelectionCoroutine.run(fragment, position)
        }
    }
}
