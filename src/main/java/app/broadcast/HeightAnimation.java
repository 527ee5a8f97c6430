/*
 * Animates a view's layout height by rewriting its layout params on each frame and requesting
 * layout. The constructor used fixes the direction: the one taking the function first collapses
 * from the target height to zero, and the one taking the view first expands from zero to it. The
 * finished flag makes the end function run at most once per instance.
 */
package app.broadcast;

import intrinsics.Equality;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.functions.Function0;

public final class HeightAnimation extends Animation {

    public boolean finished;
    // 0 collapses the view, any other value expands it
    public final int mode;
    public final Function0 onEnd;
    public final View view;
    public final int targetHeight;

    public HeightAnimation(Function0 onEnd, View view, int targetHeight) {
        this.mode = 0;
        this.onEnd = onEnd;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    public HeightAnimation(View view, int targetHeight, Function0 onEnd) {
        this.mode = 1;
        this.view = view;
        this.targetHeight = targetHeight;
        this.onEnd = onEnd;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                Equality.checkNotNullParameter(t, "t");
                if (!finished) {
                    // On the last frame the collapse only runs the end function, leaving the
                    // height from the previous frame.
                    if (interpolatedTime == 1) {
                        onEnd.invoke();
                        finished = true;
                    } else {
                        final ViewGroup.LayoutParams collapseParams = view.getLayoutParams();
                        // Height shrinks linearly: a target of 200 at time 0.25 gives 200 - 50 =
                        // 150.
                        collapseParams.height = targetHeight - (int) (targetHeight * interpolatedTime);
                        view.requestLayout();
                    }
                }
                return;
            default:
                Equality.checkNotNullParameter(t, "t");

                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int newHeight;
                if (interpolatedTime == 1) {
                    // The final frame uses the exact target instead of a float product that could
                    // truncate below it.
                    newHeight = targetHeight;
                } else {
                    newHeight = (int) (targetHeight * interpolatedTime);
                }
                layoutParams.height = newHeight;
                view.requestLayout();

                if (interpolatedTime == 1 && !finished) {
                    onEnd.invoke();
                    finished = true;
                }
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

}
