/*
 * Provides view animations: a horizontal shake, combined height-and-fade changes in each
 * direction, and a fade-out. measureHeight supplies the natural height used as the target and for
 * the durations. Height changes run a HeightAnimation and an AlphaAnimation of equal duration side
 * by side in one AnimationSet.
 */
package app.broadcast;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import app.state.WorkerTask;

import kotlin.jvm.functions.Function0;

import intrinsics.Equality;

public final class ViewAnimations {

    public static final ViewAnimations instance = new ViewAnimations();

    public static void shake(View view) {
        Equality.checkNotNullParameter(view, "view");
        // The offsets shrink from 25 to 6 pixels and end at 0, so the view settles back in place
        // after one second.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
            .setDuration(1000)
            .start();
    }

    public static void showExpand(View rootView, float animationSpeed) {
        Function0 onEnd = () -> kotlin.Unit.INSTANCE;
        Equality.checkNotNullParameter(rootView, "view");
        int h = measureHeight(rootView);
        // Duration is 10 / animationSpeed ms per dp of height, with dp truncated to an int.
        // Example: 300 px at density 2 is 150 dp, giving 1500 ms at speed 1 and 750 ms at speed 2.
        int dpH = (int) (h / rootView.getContext().getResources().getDisplayMetrics().density);

        final float speed = 10 / animationSpeed;
        float duration = dpH * speed;

        View v = rootView;
        // The view starts 1 px tall, and the expand animation grows it to the measured height.
        v.getLayoutParams().height = 1;

        Animation heightAnim = new HeightAnimation(v, h, onEnd);
        heightAnim.setDuration((long) duration);

        // Passing false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(heightAnim);

        int unusedShift = 0 << 0;
        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration((long) duration);
        animationSet.addAnimation(alphaAnim);

        v.requestLayout();
        v.startAnimation(animationSet);
    }

    public static void expandCollapseFade(View rootView, float animationSpeed, Function0 onEnd) {
        Equality.checkNotNullParameter(rootView, "view");
        final int h = measureHeight(rootView);
        // Unlike showExpand, dp is not truncated here. Example: 301 px at density 2 gives 150.5 *
        // 10 = 1505 ms at speed 1, where showExpand would use 1500.
        final float duration = h / rootView.getContext().getResources().getDisplayMetrics().density * 10 / animationSpeed;

        final View v = rootView;
        // This constructor order selects collapse mode, so the view shrinks from its measured
        // height to zero while fading out, and onEnd runs once at the end.
        final Animation heightAnim = new HeightAnimation(onEnd, v, h);
        heightAnim.setDuration((long) duration);

        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(heightAnim);

        final Animation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration((long) duration);
        animationSet.addAnimation(alphaAnim);

        v.startAnimation(animationSet);
    }

    public static int measureHeight(View rootView) {
        final ViewParent parent = rootView.getParent();
        Equality.checkNotNullExpressionValue(parent, "getParent(...)");

        int parentWidth = 0;
        // A parent that is not a View, or whose width is not positive, gives a width limit of 0;
        // height is measured without a bound.
        if (parent instanceof View) {
            parentWidth = ((View) parent).getWidth();
            if (parentWidth <= 0) {
                parentWidth = 0;
            }
        }

        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = rootView.getMeasuredHeight();
        return h;
    }

    public static void fadeOut(View rootView, long duration) {
        Function0 onEnd = new WorkerTask(1, rootView);
        Animation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeAnim.setDuration(duration);
        // When the fade ends, the listener runs a WorkerTask built from the view.
        fadeAnim.setAnimationListener(new AnimationEndListener(onEnd));
        rootView.startAnimation(fadeAnim);
    }

}
