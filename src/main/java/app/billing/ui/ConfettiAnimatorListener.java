/*
 * Listens to an animation on the billing screen. When it ends, the listener passes the binding's
 * animation view and false to J1_2.M. Start, cancel and repeat only check their argument.
 */
package app.billing.ui;

import android.animation.Animator;

import app.zaldevik.volumee.ui.billing.BillingActivity;

import bindings.BillingBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.J1_2;

import runtime.Equality;

public final class ConfettiAnimatorListener implements Animator.AnimatorListener {

    public final BillingActivity activity;

    public ConfettiAnimatorListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator anim) {
        Equality.checkParameter(anim, "p0");
    }

    @Override
    public void onAnimationEnd(Animator p0) {
        Equality.checkParameter(p0, "p0");
        // The binding is read when the animation ends, not when the listener is created, so it
        // must still be set then. A null binding fails here instead of being skipped.
        BillingBinding binding = activity.binding;
        if (binding != null) {
            LottieAnimationView lottieAnimationView = binding.animationView;
            Equality.checkExpression(lottieAnimationView, "confettiAnim");
            J1_2.M(lottieAnimationView, false);
        } else {
            Equality.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public void onAnimationCancel(Animator p0) {
        // Cancel itself does nothing to the view. Per the Animator contract, a canceled animator
        // still calls onAnimationEnd afterwards, so the end handling runs either way.
        Equality.checkParameter(p0, "p0");
    }

    @Override
    public void onAnimationRepeat(Animator p0) {
        Equality.checkParameter(p0, "p0");
    }
}
