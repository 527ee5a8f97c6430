/*
 * Changes MainFragment's status label to match an AppStatus, with a shrink-out, grow-in
 * transition. The status ordinal picks the loading, listening or paused text. If the label is
 * already visible with that text, nothing happens. Otherwise the label shrinks and fades for
 * animationDuration, its animation is cleared and the grow animation starts. The text and colour
 * are set while the grow plays. StatusChangeTask wraps the call as a suspend lambda that carries
 * the duration.
 */
package app.ui.anim

import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.main.MainFragment
import app.player.status.AppStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The launch form the dashboard starts on a status change: the last argument is the unused completion. */
class StatusChangeTask(private val state: AppStatus, private val fragment: MainFragment, private val animationDuration: Long) : suspend (CoroutineScope) -> Unit {
    constructor(state: AppStatus, fragment: MainFragment, animationDuration: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(state, fragment, animationDuration)

    override suspend fun invoke(scope: CoroutineScope) = statusTextCoroutine(state, fragment, animationDuration)
}

suspend fun statusTextCoroutine(
    state: AppStatus,
    fragment: MainFragment,
    animationDuration: Long
) {
    // Ordinals 0, 1 and 2 map to loading, listening and paused. Any other ordinal throws
    // NoWhenBranchMatchedException, so a new status value needs a branch here.
    val status =
        when (state.status.ordinal) {
            0 -> fragment.getString(
                R.string.loading
            )

            1 -> fragment.getString(
                R.string.listening
            )

            2 -> fragment.getString(
                R.string.paused
            )

            else -> throw NoWhenBranchMatchedException()
        }

    // Visibility 0 is View.VISIBLE. A hidden label with the same text still goes through the
    // transition, so it is shown again.
    if (fragment.loadingText?.visibility == 0
        &&
        status == fragment.loadingText
            ?.text
    ) {
        return
    }

    if (fragment.loadingText != null) {
        val shrinkToNoneStatusAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            1.0f, 0.7f,
                            1.0f, 0.7f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            1.0f, 0.0f
                        )
                    )
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.loadingText?.startAnimation(
            shrinkToNoneStatusAnimationSet
        )
    }

    delay(animationDuration)

    // Removes the filled, shrunk state left by fillAfter before the grow set starts from 70% and
    // transparent.
    fragment.loadingText?.clearAnimation()

    if (fragment.loadingText != null) {
        val growFromNoneStatusAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            0.7f, 1.0f,
                            0.7f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            0.0f, 1.0f
                        )
                    )
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.loadingText?.startAnimation(
            growFromNoneStatusAnimationSet
        )
    }

    // Text and colour change just after the grow animation begins, so the new status appears as it
    // fades in.
    fragment.loadingText?.visibility = 0
    fragment
        .loadingText
        ?.setText(status)

    // stateColors is looked up by status, and a missing entry falls back to R.color.constant_text.
    fragment.loadingText?.setTextColor(
        fragment
            .requireContext()
            .getColor(
                fragment
                    .stateColors[
                            state.status
                        ]
                    ?: R.color.constant_text
            )
    )
}
