package listeners;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.zaldevik.volumee.ui.main.MainFragment;

import kotlin.jvm.functions.Function1;

/**
 * Animator update listeners of the dashboard. Kind 1 hands each animated value to a Function1.
 * Kind 4 follows the status sound animation: once its intro (frames 0..46) has played and the
 * animation is tagged "playing", the playing segment 46..95 repeats.
 */
public final class IndexedLambda implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 1) {
            ((Function1) target).invoke(animation.getAnimatedValue());
            return;
        }
        LottieAnimationView soundAnimation = ((MainFragment) target).soundAnimation;
        if (soundAnimation != null && "playing".equals(soundAnimation.getTag())
                && animation.getAnimatedFraction() >= 1f && soundAnimation.getFrame() >= 95) {
            soundAnimation.setMinFrame(46);
            soundAnimation.setFrame(46);
            soundAnimation.resumeAnimation();
        }
    }
}
