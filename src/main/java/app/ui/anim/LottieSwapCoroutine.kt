/*
 * Swaps MainFragment's footer text to the string resource named by a UI state, with an animated
 * transition. If the text differs and the footer already shows some text, the footer animation
 * view plays backwards for a second. Then the text and the animation view shrink and fade out
 * together. After that the text is replaced, both views are made visible, the animation replays
 * forwards, and both grow and fade back in. LottieSwapCoroutine wraps the function as a suspend
 * lambda so it can be launched with a state and a fragment.
 */
package app.ui.anim

import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import app.zaldevik.volumee.ui.main.MainFragment
import events.UiState as SwapState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The launch form MainFragment.collectUiState starts: the last argument is the unused completion. */
class LottieSwapCoroutine(private val state: SwapState?, private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {
    constructor(state: SwapState?, fragment: MainFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(state, fragment)

    /**
     * The scope is ignored; the swap runs in the launching coroutine and ends when the grow
     * animations have started.
     */
    override suspend fun invoke(scope: CoroutineScope) = lottieSwapCoroutine(state, fragment)
}

suspend fun lottieSwapCoroutine(
    state: SwapState?,
    fragment: MainFragment
) {
    // A null state, or a state without a resId, leaves the footer untouched.
    if (state == null) return

    val nextRawId =
        state.resId
            ?: return

    // Resolved here only for the equality check; the resource is read again when the text is set.
    val newText =
        fragment
            .requireContext()
            .resources
            .getText(
                nextRawId
            )

    // If the footer already shows this text, the function returns before any animation runs.
    if (newText ==
        fragment.footerText?.text
    ) {
        return
    }

    // The reverse step happens only when the footer holds non-empty text. Speed -2 runs the
    // animation backwards at twice the rate, and the fixed 1000 ms wait lets it play. An empty or
    // missing footer skips this second.
    if (fragment.footerText != null
        &&
        fragment.footerText?.text?.isNotEmpty()
            ?: false
    ) {
        fragment.footerAnimation?.setSpeed(
            -2.0f
        )

        fragment
            .footerAnimation
            ?.playAnimation()

        delay(
            1000L
        )
    }

    // 300 is the base passed in. The returned value sets the length of the shrink, the pause and
    // the grow.
    val animationDuration =
        fragment.getAnimationDuration(
            300L
        )

    // Read before the swap; it later becomes the forward speed and overrides the -2 set above.
    val savedReplayAfterSwap =
        fragment
            .getAnimationScale(
                1.0f
            )

    if (fragment.footerText != null) {
        // Shrinks the view to 70% about its centre while fading it to transparent. With
        // AnimationSet(true), the children share the set's interpolator.
        val shrinkToNoneFooterAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            1.0f,
                            0.7f,
                            1.0f,
                            0.7f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            1.0f,
                            0.0f
                        )
                    )
                    // Without fillAfter, the view would jump back to full size and opacity between
                    // the end of the shrink and the text change.
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.footerText?.startAnimation(
            shrinkToNoneFooterAnimationSet
        )
    }

    if (fragment.footerAnimation != null) {
        // Applies the same shrink-and-fade to the animation view, so it leaves together with the
        // text.
        val shrinkToNoneImageAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            1.0f,
                            0.7f,
                            1.0f,
                            0.7f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            1.0f,
                            0.0f
                        )
                    )
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.footerAnimation?.startAnimation(
            shrinkToNoneImageAnimationSet
        )
    }

    // Waits one duration so the shrink finishes before the text changes. For example, if 300 ms is
    // returned, the text changes 300 ms after the shrink starts.
    delay(
        animationDuration
    )

    fragment
        .footerText
        ?.setText(
            fragment
                .requireContext()
                .resources
                .getText(
                    nextRawId
                )
        )

    // 0 is View.VISIBLE; both views are shown in case they were hidden.
    fragment
        .footerText
        ?.visibility =
        0

    fragment
        .footerAnimation
        ?.visibility =
        0

    // Sets a forward speed before replaying, since the reverse step may have left it at -2.
    fragment
        .footerAnimation
        ?.setSpeed(
            savedReplayAfterSwap
        )

    fragment
        .footerAnimation
        ?.playAnimation()

    // Reverses the shrink: from 70% and transparent back to full size and opaque, over the same
    // duration. Starting it replaces the filled shrink animation on the view.
    if (fragment.footerText != null) {
        val growFromNoneFooterAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            0.7f,
                            1.0f,
                            0.7f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            0.0f,
                            1.0f
                        )
                    )
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.footerText?.startAnimation(
            growFromNoneFooterAnimationSet
        )
    }

    // The function does not wait for these grow animations, so the caller's launch completes as
    // soon as they start.
    if (fragment.footerAnimation != null) {
        val growFromNoneImageAnimationSet =
            AnimationSet(true)
                .apply {
                    addAnimation(
                        ScaleAnimation(
                            0.7f,
                            1.0f,
                            0.7f,
                            1.0f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                    )
                    addAnimation(
                        AlphaAnimation(
                            0.0f,
                            1.0f
                        )
                    )
                    fillAfter =
                        true
                    setDuration(
                        animationDuration
                    )
                }

        fragment.footerAnimation?.startAnimation(
            growFromNoneImageAnimationSet
        )
    }
}
