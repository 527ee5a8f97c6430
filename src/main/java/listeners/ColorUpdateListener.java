/*
 * Writes each animated colour to one part of the preview icon, chosen by kind. The animator must
 * produce Integer values, as an ARGB colour animator does; float values fail here with a
 * ClassCastException.
 */
package listeners;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.ui.customviews.VolumeButtonPreviewIcon;

/**
 * Colour animation of a VolumeButtonPreviewIcon: kind 0 paints the card's background, kind 1 tints
 * the icon, with each animated colour.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VolumeButtonPreviewIcon view;
    public final int kind;

    public ColorUpdateListener(VolumeButtonPreviewIcon view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        // Any kind other than 0 takes the tint branch. ColorStateList.valueOf gives that one
        // colour for every view state.
        if (kind == 0) {
            ((CardView) view.binding.card).setCardBackgroundColor(color);
        } else {
            ((ImageView) view.binding.icon).setImageTintList(ColorStateList.valueOf(color));
        }
    }
}
