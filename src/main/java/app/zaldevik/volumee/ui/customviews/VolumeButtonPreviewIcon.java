/*
 * Shows a volume button preview as a card holding an icon. The card sits at 0.6 scale while no
 * icon is set, and grows back to full size with a fade-in when one is. Changing hasError starts
 * two ARGB value animators that interpolate between the normal and error colours read in the
 * constructor, one for the icon and one for the card background, and each hands its values to a
 * ColorUpdateListener. The shared fields hasError and iconRes decide the direction of every
 * animation, so each setter stores its new value before building the animations that read it.
 * Scale and fade use animDuration, while the colour animators always use ANIM_DURATION.
 */
package app.zaldevik.volumee.ui.customviews;

import kotlin.jvm.internal.Intrinsics;

import app.broadcast.AnimationEndListener;

import app.zaldevik.volumee.databinding.LayoutVolumeButtonPreviewIconBinding;

import listeners.ColorUpdateListener;


import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.R;


import app.state.WorkerTask;

import viewutil.ViewFinder;

public final class VolumeButtonPreviewIcon extends FrameLayout {
    public static final int $stable;
    /**
     * Milliseconds, since it is passed to setDuration. It is the starting value of animDuration
     * and the fixed length of both colour animators.
     */
    public static final long ANIM_DURATION;
    /**
     * The running background colour animator, kept so the next error change can cancel it before
     * starting its own. It stays null until hasError first changes.
     */
    public ValueAnimator backgroundAnimator;
    /**
     * Length in milliseconds of the scale and fade animations only; changing it leaves the colour
     * animators at ANIM_DURATION.
     */
    public long animDuration;
    public final LayoutVolumeButtonPreviewIconBinding binding;
    public final int errorBackgroundColor;
    public final int errorIconColor;
    /**
     * False at construction, which matches the normal tints the constructor applies.
     */
    public boolean hasError;
    /**
     * Drawable resource id of the shown icon, or null when none is shown. It is null at
     * construction, so the card starts at 0.6 scale.
     */
    public Integer iconRes;
    /**
     * Same role as backgroundAnimator, for the icon colour.
     */
    public ValueAnimator iconAnimator;
    public final int normalBackgroundColor;
    public final int normalIconColor;

    static {
        $stable = 0;
        ANIM_DURATION = 300L;
    }

    public VolumeButtonPreviewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animDuration = ANIM_DURATION;
        this.errorIconColor = context.getColor(R.color.dangerBright1);
        this.normalIconColor = context.getColor(R.color.primary);
        this.errorBackgroundColor = context.getColor(R.color.dangerBright2);
        this.normalBackgroundColor = context.getColor(R.color.primaryContainer);
        // Inflated with attachToRoot false and then added explicitly, so root is the layout's own
        // top view and the lookups below search inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_voulme_button_preview_icon, this, false);
        this.addView(root);
        // viewId always holds the id being looked up. If the card is missing, the exception names
        // R.id.card; if only the icon is missing, it names R.id.icon.
        int viewId = R.id.card;
        CardView card = (CardView) ViewFinder.findChildViewById(root, R.id.card);
        if (card != null) {
            viewId = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(root, R.id.icon);
            if (icon != null) {
                FrameLayout rootLayout = (FrameLayout) root;
                LayoutVolumeButtonPreviewIconBinding binding = new LayoutVolumeButtonPreviewIconBinding(15, card, icon, false);
                // binding must be assigned before animateScale, which reads binding.card.
                this.binding = binding;
                // iconRes is still null and animate is false, so the card goes straight from 1.0
                // to 0.6 with duration 0.
                this.animateScale(false);
                icon.setImageTintList(ColorStateList.valueOf(this.normalIconColor));
                card.setCardBackgroundColor(this.normalBackgroundColor);

                return;
            }
        }
        String name = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Scales the card about its centre: a null iconRes gives 1.0 to 0.6, and a set iconRes gives
     * 0.6 to 1.0. With animate false the duration is 0, so the card jumps to the end size.
     */
    public final void animateScale(boolean animate) {
        float from;
        float to;
        if (this.iconRes == null) {
            from = 1.0f;
        } else {
            from = 0.6f;
        }

        if (this.iconRes == null) {
            to = 0.6f;
        } else {
            to = 1.0f;
        }

        long duration = 0;
        if (animate) {
            duration = this.animDuration;
        }

        CardView card = (CardView) this.binding.card;
        Animation anim = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(duration);
        // Keeps the end scale after the animation finishes; without it the card would return to
        // its unscaled size.
        anim.setFillAfter(true);
        card.startAnimation(anim);
    }

    /**
     * Goes from the colour of the opposite state to the colour of the current one. With hasError
     * true it runs normal to error; with false it runs error to normal. It always starts at the
     * full opposite colour, even if a cancelled animator had stopped partway.
     */
    private final ValueAnimator getBackgroundAnimator() {
        int from;
        int to;
        if (this.hasError) {
            from = this.normalBackgroundColor;
        } else {
            from = this.errorBackgroundColor;
        }

        if (this.hasError) {
            to = this.errorBackgroundColor;
        } else {
            to = this.normalBackgroundColor;
        }

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(from, to);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new ColorUpdateListener(this, 0));
        valueAnimator.setDuration(ANIM_DURATION);

        return valueAnimator;
    }

    /**
     * Same shape as getBackgroundAnimator, using the icon colours and passing 1 instead of 0 to
     * the listener.
     */
    private final ValueAnimator getIconAnimator() {
        int from;
        int to;
        if (this.hasError) {
            from = this.normalIconColor;
        } else {
            from = this.errorIconColor;
        }

        if (this.hasError) {
            to = this.errorIconColor;
        } else {
            to = this.normalIconColor;
        }

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(from, to);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new ColorUpdateListener(this, 1));
        valueAnimator.setDuration(ANIM_DURATION);

        return valueAnimator;
    }

    /**
     * animDuration is read whenever an animation starts, so a new value set here applies only to
     * animations started afterwards.
     */
    public final long getAnimDuration_UwyO8pc() {
        return this.animDuration;
    }

    public final boolean getHasError() {
        return this.hasError;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final void setAnimDuration_LRDsOJo(long value) {
        this.animDuration = value;
    }

    /**
     * Does nothing when value equals the current state, so repeated calls do not restart
     * animations. hasError is stored first because both animator getters read it to choose their
     * direction.
     */
    public final void setHasError(boolean value) {
        if(this.hasError != value) {
            this.hasError = value;

            // Any running icon animator is cancelled before the new one starts, so two animators
            // never deliver icon colours at the same time.
            Animator currentAnimation = this.iconAnimator;
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            ValueAnimator animator = this.getIconAnimator();
            animator.start();
            this.iconAnimator = animator;

            Animator currentBackgroundAnimation = this.backgroundAnimator;
            if (currentBackgroundAnimation != null) {
                currentBackgroundAnimation.cancel();
            }
            ValueAnimator backgroundAnimation = this.getBackgroundAnimator();
            backgroundAnimation.start();
            this.backgroundAnimator = backgroundAnimation;
        }
    }

    public final void setIconRes(Integer value) {
        // Intrinsics.areEqual treats two nulls as equal, so clearing an icon that is already empty
        // does nothing.
        if (!Intrinsics.areEqual(this.iconRes, value)) {
            this.iconRes = value;
            LayoutVolumeButtonPreviewIconBinding appDatabaseHolder = this.binding;

            if (value != null) {
                int resId = value.intValue();
                Context context = this.getContext();
                Drawable iconDrawable = context.getDrawable(resId);
                // If the resource gives no drawable, the previous drawable stays in the ImageView,
                // while the fade-in and scale still run.
                if (iconDrawable != null) {
                    Drawable drawable = iconDrawable;
                    ((ImageView) appDatabaseHolder.icon).setImageDrawable(drawable);
                }
            }

            ImageView icon = (ImageView) appDatabaseHolder.icon;
            // Setting an id fades the icon in from transparent and makes it visible. Clearing it
            // fades the icon out and gives the WorkerTask to an AnimationEndListener to run when
            // the fade ends; visibility is not changed here.
            if (value != null) {
                long duration = this.animDuration;
                Animation anim = (Animation) (new AlphaAnimation(0.0f, 1.0f));
                anim.setDuration(duration);
                icon.startAnimation(anim);
                icon.setVisibility(View.VISIBLE);
            } else {
                long duration = this.animDuration;
                WorkerTask listener = (WorkerTask) (new WorkerTask(10, icon));
                Animation anim = (Animation) (new AlphaAnimation(1.0f, 0.0f));
                anim.setDuration(duration);
                anim.setAnimationListener(new AnimationEndListener(listener));
                icon.startAnimation(anim);
            }

            // Runs after iconRes is updated, so the card grows when an icon was set and shrinks to
            // 0.6 when it was cleared.
            animateScale(true);
        }
    }
}
