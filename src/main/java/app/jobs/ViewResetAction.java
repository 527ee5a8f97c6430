/*
 * Runs as the completion step of a hide animation started by ViewAnimationRunnable: it clears the
 * "playing" tag, so a later show request no longer treats the container as mid-hide, and then
 * hides the container. Kinds 4 and 5 set View.GONE (8) directly; every other kind calls
 * J1_2.M(view, false). Each call returns Unit.INSTANCE.
 */
package app.jobs;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.internal.measurement.J1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewResetAction implements Function0 {
    public final int kind;
    public final FrameLayout container;

    public ViewResetAction(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.container = frameLayout;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view = this.container;
                // Clearing the tag ends the mid-hide state that ViewAnimationRunnable set when it
                // started the animation.
                view.setTag(null);
                J1_2.M(view, false);
                return Unit.INSTANCE;
            case 1:
                View view2 = this.container;
                view2.setTag(null);
                J1_2.M(view2, false);
                return Unit.INSTANCE;
            case 2:
                View view3 = this.container;
                view3.setTag(null);
                J1_2.M(view3, false);
                return Unit.INSTANCE;
            case 3:
                View view4 = this.container;
                view4.setTag(null);
                J1_2.M(view4, false);
                return Unit.INSTANCE;
            case 4:
                View view5 = this.container;
                view5.setTag(null);
                // Kind 4 hides with View.GONE, mirroring ViewAnimationRunnable kind 4, which shows
                // with View.VISIBLE rather than J1_2.M.
                view5.setVisibility(8);
                return Unit.INSTANCE;
            case 5:
                View view6 = this.container;
                view6.setTag(null);
                view6.setVisibility(8);
                return Unit.INSTANCE;
            case 6:
                View view7 = this.container;
                view7.setTag(null);
                J1_2.M(view7, false);
                return Unit.INSTANCE;
            default:
                View view8 = this.container;
                view8.setTag(null);
                J1_2.M(view8, false);
                return Unit.INSTANCE;
        }
    }
}
