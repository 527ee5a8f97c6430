/*
 * Adapts a no-argument function to an animation listener. Only the end callback runs it; start and
 * repeat just reject a null animation.
 */
package app.broadcast;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

import intrinsics.Equality;

/**
 * Calls the given function when the animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final Function0 onEnd;

    public AnimationEndListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Equality.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Equality.checkNotNullParameter(animation, "animation");
        // The function runs on every end event, once the null check on the animation has passed.
        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Equality.checkNotNullParameter(animation, "animation");
    }
}
