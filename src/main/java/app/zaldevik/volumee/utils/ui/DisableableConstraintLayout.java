/*
 * ConstraintLayout with a disabled look. While disabled is true, both draw and dispatchDraw render
 * into a layer whose paint has zero saturation, so the contents turn grey as soon as the flag is
 * set. setDisabled also starts two animators, one for greyscale and one for alpha, with updates
 * handled by DisableableLayoutListener in modes 0 and 1. Each animator lasts 200 ms, or 0 when
 * enableAnimations is false. Both animators are cancelled and replaced on every change.
 */
package app.zaldevik.volumee.utils.ui;

import durations.DurationConverter;
import kotlin.time.DurationUnit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.DisableableLayoutListener;

public class DisableableConstraintLayout extends ConstraintLayout {

    public static final long TRANSITION_DURATION = DurationConverter.toDuration(200, DurationUnit.MILLISECONDS);
    public static final int DEFAULT_STYLE = 0;

    public final Paint paint;

    public ValueAnimator greyScaleAnimator;
    public ValueAnimator alphaAnimator;
    public boolean enableAnimations;
    public boolean disabled;

    public DisableableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public DisableableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.enableAnimations = true;
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every colour to its grey level.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // disabled is still false during construction, so the view always starts at alpha 1.
        setAlpha(disabled ? 0.7f : 1f);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        if (disabled) {
            // saveLayer with null bounds covers the whole canvas. The greyscale paint is applied
            // when restore merges the layer back, so each saveLayer here must be matched by the
            // restore below.
            canvas.saveLayer(null, paint);
        }
        super.dispatchDraw(canvas);
        if (disabled) {
            canvas.restore();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (disabled) {
            canvas.saveLayer(null, paint);
        }
        super.draw(canvas);
        if (disabled) {
            canvas.restore();
        }
    }

    private long getTransitionDuration() {
        // A duration of 0 makes the animators jump straight to their end values.
        return enableAnimations ? DurationConverter.inWholeMilliseconds(TRANSITION_DURATION) : 0;
    }

    private ValueAnimator getGreyScaleAnimator() {
        // Called after disabled has flipped. Becoming disabled runs 1 to 0, and becoming enabled
        // runs 0 to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
                disabled ? 1f : 0f,
                !disabled ? 1f : 0f
        );

        valueAnimator.setDuration(getTransitionDuration());

        valueAnimator.addUpdateListener(new DisableableLayoutListener(this, 0));

        return valueAnimator;
    }

    private ValueAnimator getAlphaAnimator() {
        // Same pattern for alpha: becoming disabled runs 1 to 0.7, and becoming enabled runs 0.7
        // to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
                disabled ? 1f : 0.7f,
                !disabled ? 1f : 0.7f
        );

        valueAnimator.setDuration(getTransitionDuration());

        valueAnimator.addUpdateListener(new DisableableLayoutListener(this, 1));

        return valueAnimator;
    }

    public final boolean getDisabled() {
        return disabled;
    }

    public final void setDisabled(boolean disabled) {
        // Setting the current value again does nothing, so it does not restart the animations.
        if (this.disabled != disabled) {
            this.disabled = disabled;
            // Cancelling first stops an unfinished transition from sending updates alongside the
            // new one.
            if (greyScaleAnimator != null) {
                greyScaleAnimator.cancel();
            }
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            ValueAnimator greyScaleAnimator = getGreyScaleAnimator();
            greyScaleAnimator.start();
            this.greyScaleAnimator = greyScaleAnimator;
            ValueAnimator alphaAnimator = getAlphaAnimator();
            alphaAnimator.start();
            this.alphaAnimator = alphaAnimator;
        }
    }


    public final boolean getEnableAnimations() {
        return enableAnimations;
    }

    public final void setEnableAnimations(boolean enableAnimations) {
        // Applies only to animators created by later setDisabled calls. An animator that is
        // already running keeps its duration.
        this.enableAnimations = enableAnimations;
    }

}
