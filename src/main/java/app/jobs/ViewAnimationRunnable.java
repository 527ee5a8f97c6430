/*
 * Shows or hides a FrameLayout with an animation when run, using the view's tag to remember that a
 * hide animation is still playing. When visible is false and J1_2.A(container) is true, it starts
 * ViewAnimations.expandCollapseFade with a ViewResetAction as the completion step and tags the
 * container "playing"; that ViewResetAction clears the tag when it runs. When visible is true, it
 * calls ViewAnimations.showExpand if J1_2.A(container) is false or the tag is still "playing", so
 * a show that arrives mid-hide still restarts the expansion. Any other combination does nothing.
 */
package app.jobs;

import android.widget.FrameLayout;
import app.broadcast.ViewAnimations;
import checks.Equality;
import com.google.android.gms.internal.measurement.J1_2;

public final class ViewAnimationRunnable implements Runnable {
    /**
     * Selects the branch; kinds 0 to 6 hand the same number to their ViewResetAction and the
     * default branch hands over 7, so each reset hides the view the same way its branch showed it.
     */
    public final int kind;
    public final boolean visible;
    public final FrameLayout container;
    /**
     * Passed unchanged to both ViewAnimations calls; StateObserver supplies 2.0f or 2000.0f.
     */
    public final float duration;

    public ViewAnimationRunnable(boolean z, FrameLayout frameLayout, float f, int i) {
        this.kind = i;
        this.visible = z;
        this.container = frameLayout;
        this.duration = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean z = this.visible;
                FrameLayout frameLayout = this.container;
                float f = this.duration;
                // Hides only when visible is false and J1_2.A reports true for the container; when
                // it reports false the hide is skipped entirely.
                if (!z && J1_2.A(frameLayout)) {
                    ViewAnimations.expandCollapseFade(frameLayout, f, new ViewResetAction(frameLayout, 0));
                    // Set after starting the animation; ViewResetAction clears it on completion,
                    // and until then a show request treats the container as mid-hide.
                    frameLayout.setTag("playing");
                    break;
                } else if (z && (!J1_2.A(frameLayout) || Equality.areEqual(frameLayout.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout, f);
                    J1_2.M(frameLayout, true);
                    break;
                }
                break;
            case 1:
                FrameLayout frameLayout2 = this.container;
                boolean z2 = this.visible;
                float f2 = this.duration;
                if (!z2 && J1_2.A(frameLayout2)) {
                    ViewAnimations.expandCollapseFade(frameLayout2, f2, new ViewResetAction(frameLayout2, 1));
                    frameLayout2.setTag("playing");
                    break;
                } else if (z2 && (!J1_2.A(frameLayout2) || Equality.areEqual(frameLayout2.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout2, f2);
                    J1_2.M(frameLayout2, true);
                    break;
                }
                break;
            case 2:
                boolean z3 = this.visible;
                FrameLayout frameLayout3 = this.container;
                float f3 = this.duration;
                if (!z3 && J1_2.A(frameLayout3)) {
                    ViewAnimations.expandCollapseFade(frameLayout3, f3, new ViewResetAction(frameLayout3, 2));
                    frameLayout3.setTag("playing");
                    break;
                } else if (z3 && (!J1_2.A(frameLayout3) || Equality.areEqual(frameLayout3.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout3, f3);
                    J1_2.M(frameLayout3, true);
                    break;
                }
                break;
            case 3:
                boolean z4 = this.visible;
                FrameLayout frameLayout4 = this.container;
                float f4 = this.duration;
                if (!z4 && J1_2.A(frameLayout4)) {
                    ViewAnimations.expandCollapseFade(frameLayout4, f4, new ViewResetAction(frameLayout4, 3));
                    frameLayout4.setTag("playing");
                    break;
                } else if (z4 && (!J1_2.A(frameLayout4) || Equality.areEqual(frameLayout4.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout4, f4);
                    J1_2.M(frameLayout4, true);
                    break;
                }
                break;
            case 4:
                boolean z5 = this.visible;
                FrameLayout frameLayout5 = this.container;
                float f5 = this.duration;
                if (!z5 && J1_2.A(frameLayout5)) {
                    ViewAnimations.expandCollapseFade(frameLayout5, f5, new ViewResetAction(frameLayout5, 4));
                    frameLayout5.setTag("playing");
                    break;
                } else if (z5 && (!J1_2.A(frameLayout5) || Equality.areEqual(frameLayout5.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout5, f5);
                    // Kind 4 sets View.VISIBLE (0) directly, matching ViewResetAction kind 4,
                    // which sets View.GONE.
                    frameLayout5.setVisibility(0);
                    break;
                }
                break;
            case 5:
                boolean z6 = this.visible;
                FrameLayout frameLayout6 = this.container;
                float f6 = this.duration;
                // Kind 5 tests the show case first; the two conditions exclude each other on
                // visible, so the order changes no outcome.
                if (z6 && (!J1_2.A(frameLayout6) || Equality.areEqual(frameLayout6.getTag(), "playing"))) {
                    // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, set before expanding so
                    // the container sizes to its content; getLayoutParams must be non-null here.
                    frameLayout6.getLayoutParams().height = -2;
                    ViewAnimations.showExpand(frameLayout6, f6);
                    frameLayout6.setVisibility(0);
                    break;
                } else if (!z6 && J1_2.A(frameLayout6)) {
                    ViewAnimations.expandCollapseFade(frameLayout6, f6, new ViewResetAction(frameLayout6, 5));
                    frameLayout6.setTag("playing");
                    break;
                }
                break;
            case 6:
                FrameLayout frameLayout7 = this.container;
                boolean z7 = this.visible;
                float f7 = this.duration;
                if (!z7 && J1_2.A(frameLayout7)) {
                    ViewAnimations.expandCollapseFade(frameLayout7, f7, new ViewResetAction(frameLayout7, 6));
                    frameLayout7.setTag("playing");
                    break;
                } else if (z7 && (!J1_2.A(frameLayout7) || Equality.areEqual(frameLayout7.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout7, f7);
                    J1_2.M(frameLayout7, true);
                    break;
                }
                break;
            default:
                boolean z8 = this.visible;
                FrameLayout frameLayout8 = this.container;
                float f8 = this.duration;
                if (!z8 && J1_2.A(frameLayout8)) {
                    // Kinds 7 and above all hand 7 to ViewResetAction.
                    ViewAnimations.expandCollapseFade(frameLayout8, f8, new ViewResetAction(frameLayout8, 7));
                    frameLayout8.setTag("playing");
                    break;
                } else if (z8 && (!J1_2.A(frameLayout8) || Equality.areEqual(frameLayout8.getTag(), "playing"))) {
                    ViewAnimations.showExpand(frameLayout8, f8);
                    J1_2.M(frameLayout8, true);
                    break;
                }
                break;
        }
    }
}
