package ui;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

/**
 * Applies DisableableConstraintLayout's animators: kind 0 sets the colour filter's saturation to
 * the animated value (1 full colour, 0 grey) and redraws, kind 1 sets the layout's alpha.
 */
public final class DisableableLayoutListener implements ValueAnimator.AnimatorUpdateListener {
    public final DisableableConstraintLayout layout;
    public final int kind;

    public DisableableLayoutListener(DisableableConstraintLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 0:
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(value);
                layout.paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                layout.invalidate();
                return;
            default:
                layout.setAlpha(value);
        }
    }
}
