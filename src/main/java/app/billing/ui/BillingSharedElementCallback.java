/*
 * Animates the billing screen during a shared-element activity transition. At each start it sets
 * the title to a fixed pixel size and cross-fades the container background to the next of two
 * colours: the one passed in the launching intent and a default. At each end it restores the
 * title's earlier size. Because the target colour flips on every start, repeated transitions
 * alternate between the two colours. From the second start on, it also fades out the title,
 * feature list, description and terms text.
 */
package app.billing.ui;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.broadcast.ViewAnimations;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import bindings.BillingBinding;

import runtime.Equality;

import java.util.List;

public final class BillingSharedElementCallback extends SharedElementCallback {

    public final BillingActivity activity;

    /**
     * Read from the intent extra "containerBackgroundColor" as a colour resource id and resolved
     * with getColor. It falls back to the same resource as defaultBackgroundColor when the intent
     * or its extras are missing.
     */
    public final int containerBackgroundColor;
    public final int defaultBackgroundColor;
    /**
     * The colour the next start cross-fades to. It starts equal to containerBackgroundColor and
     * flips between the two colours on each start.
     */
    public int currentBackgroundColor;
    /**
     * True until the first onSharedElementStart finishes. Only later starts fade out the content
     * views.
     */
    public boolean firstStart;

    public final float targetTextSize;
    /**
     * The title size in pixels captured at the last start, so the end callback can put it back.
     */
    public float previousTextSize;

    /**
     * Passed both to TransitionDrawable.startTransition, which takes milliseconds, and to each
     * fade-out.
     */
    public final int transitionDuration;

    public BillingSharedElementCallback(BillingActivity activity, float targetTextSize, int transitionDuration) {
        this.activity = activity;
        this.targetTextSize = targetTextSize;
        this.transitionDuration = transitionDuration;
        this.previousTextSize = -1.0f;
        this.firstStart = true;
        Intent intent = activity.getIntent();
        BaseBundle extras;
        this.containerBackgroundColor = activity
                .getColor(intent != null && (extras = intent.getExtras()) != null
                        ? extras.getInt("containerBackgroundColor", 2131034198)
                        : 2131034198);

        this.defaultBackgroundColor = activity.getColor(2131034198);
        this.currentBackgroundColor = containerBackgroundColor;
    }

    @Override
    public void onSharedElementStart(List sharedElementNames,
                                     List sharedElements,
                                     List sharedElementSnapshots) {
        final BillingBinding binding = activity.binding;
        if (binding == null)
            Equality.throwUninitialized("binding");
        previousTextSize = binding.titleText.getTextSize();
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // Trace with intent colour C different from default D. The first start sees current C !=
        // D, so it paints C and sets current to D, and the fade runs C to D. The next start sees
        // current D, so it sets current back to C and fades from the existing background to C. If
        // C equals D, current stays C and every fade ends on that same colour.
        if (currentBackgroundColor != defaultBackgroundColor) {
            ColorDrawable oldColor = new ColorDrawable(currentBackgroundColor);
            final BillingBinding binding2  = activity.binding;
            if (binding2 == null)
                Equality.throwUninitialized("binding");
            // Painting the solid old colour first makes the cross-fade below start from it, not
            // from whatever drawable was there before.
            binding2.container.setBackground(oldColor);
            currentBackgroundColor = defaultBackgroundColor;
        } else {
            currentBackgroundColor = containerBackgroundColor;
        }
        final BillingBinding binding2 = activity.binding;
        if (binding2 == null)
            Equality.throwUninitialized("binding");
        final View container = binding2.container;
        ColorDrawable colorDrawable = new ColorDrawable(currentBackgroundColor);
        Drawable oldDrawable = container.getBackground();
        // A view with no background gets a transparent layer, so the TransitionDrawable always has
        // two layers to fade between.
        if (oldDrawable == null) {
            oldDrawable = new ColorDrawable(container.getContext()
                    .getColor(android.R.color.transparent));
        }

        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldDrawable, colorDrawable});

        container.setBackground(transition);
        // Fades from layer 0, the old background, to layer 1, the new colour.
        transition.startTransition(transitionDuration);
        if (!firstStart) {
            final BillingBinding binding3 = activity.binding;
            if (binding3 == null)
                Equality.throwUninitialized("binding");
            ViewAnimations.fadeOut(binding3.titleText, transitionDuration);
            final BillingBinding binding4 = activity.binding;
            if (binding4 == null)
                Equality.throwUninitialized("binding");
            ViewAnimations.fadeOut((LinearLayoutCompat)binding4.featureList.root, transitionDuration);
            final BillingBinding binding5 = activity.binding;
            if (binding5 == null)
                Equality.throwUninitialized("binding");
            ViewAnimations.fadeOut(binding5.descriptionText, transitionDuration);
            final BillingBinding binding6 = activity.binding;
            if (binding6 == null)
                Equality.throwUninitialized("binding");
            ViewAnimations.fadeOut(binding6.termsText, transitionDuration);
        }
        firstStart = false;
    }

    @Override
    public void onSharedElementEnd(List sharedElementNames, List sharedElements, List sharedElementSnapshots) {
        // previousTextSize stays at its initial -1 until a start has run, so an end with no
        // earlier start leaves the title untouched.
        if (previousTextSize >= 0) {
            final BillingBinding binding = activity.binding;
            if (binding == null)
                Equality.throwUninitialized("binding");

            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, previousTextSize);
        }
    }
}
