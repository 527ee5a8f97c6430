/*
 * Runnable that adjusts the fragment's sound animation when run. Variant 0 calls g() on it and
 * raises the minimum frame to 46, and any other variant reverses playback when the current frame
 * is at or below 95. Both do nothing when the view is null.
 */
package app.ui.anim;

import animation.FrameAnimator;

import app.zaldevik.volumee.ui.main.MainFragment;

import com.airbnb.lottie.LottieAnimationView;

public final class FrameAnimationRunnable implements Runnable {
    public final int variant;
    public final MainFragment fragment;

    public FrameAnimationRunnable(MainFragment mainFragment, int i) {
        this.variant = i;
        this.fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                LottieAnimationView lottieAnimationView = this.fragment.soundAnimation;
                if (lottieAnimationView != null) {
                    lottieAnimationView.g();
                    // Frame 46 is the same start frame that MainFragmentCallback uses for a first
                    // state on a tagged or restored animation.
                    lottieAnimationView.setMinFrame(46);
                    return;
                }
                return;
            default:
                LottieAnimationView reversedView = this.fragment.soundAnimation;
                // Frame 95 is the top of the playing segment set in MainFragmentCallback; beyond
                // it the animation is left as is.
                if (reversedView != null && reversedView.getFrame() <= 95) {
                    // reverse the playback direction
                    FrameAnimator frameAnimator = reversedView.s.f;
                    // Negating the speed flips direction, so a speed of 0.7 becomes -0.7 and the
                    // frames count down.
                    frameAnimator.speed = -frameAnimator.speed;
                    reversedView.h();
                    return;
                }
                return;
        }
    }
}
