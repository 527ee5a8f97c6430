/*
 * An animator listener that keeps a real TextView in step with a TextResize.ResizeDrawable overlay
 * during a text-size animation. On pause it copies the drawable's current size, position and
 * colour onto the view and interpolates right and bottom padding by the animator's fraction. On
 * resume it sets the view straight to its end size, padding and colour. On end it removes the
 * overlay and restores the colours captured beforehand. The constructor only stores these values.
 */
package app.zaldevik.volumee.ui.transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.TextView;

import textdata.TextResizeData;

public final class TextResizeAnimatorListener extends AnimatorListenerAdapter {
    public final TextView textView;
    /**
     * The overlay drawn in place of the text while animating; it is removed in onAnimationEnd.
     */
    public final TextResize.ResizeDrawable textResize;
    /**
     * These four colours are captured before the animation and restored together when it ends.
     */
    public final ColorStateList originalTextColor;
    public final ColorStateList originalHintColor;
    public final int originalHighlightColor;
    public final ColorStateList originalLinkColor;

    /**
     * The listener reads the fraction from this stored animator, not from the callback argument.
     */
    public final ObjectAnimator animator;
    public final TextResizeData startBounds;
    public final TextResizeData endBounds;
    /**
     * A pixel size, applied with COMPLEX_UNIT_PX on resume.
     */
    public final float endFontSize;


    public TextResizeAnimatorListener(
            TextView textView,
            TextResize.ResizeDrawable textResize,
            ColorStateList originalTextColor,
            ColorStateList originalHintColor,
            int originalHighlightColor,
            ColorStateList originalLinkColor,
            ObjectAnimator animator,
            TextResizeData startBounds,
            TextResizeData endBounds,
            float endFontSize
    ) {
        this.textView = textView;
        this.textResize = textResize;
        this.originalTextColor = originalTextColor;
        this.originalHintColor = originalHintColor;
        this.originalHighlightColor = originalHighlightColor;
        this.originalLinkColor = originalLinkColor;
        this.animator = animator;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.endFontSize = endFontSize;
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        // Removing the overlay first leaves only the view's own text drawn once the colours are
        // restored.
        textView.getOverlay().remove(textResize);
        textView.setTextColor(originalTextColor);
        textView.setHintTextColor(originalHintColor);
        textView.setHighlightColor(originalHighlightColor);
        textView.setLinkTextColor(originalLinkColor);
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        TextResize.ResizeDrawable textResize = this.textResize;
        float fontSize = textResize.getFontSize();
        // COMPLEX_UNIT_PX applies the drawable's size as raw pixels, with no sp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        // Left and top padding come from the drawable's current rounded position, so the real text
        // sits where the overlay is.
        int originalTextLeft = Math.round(textResize.getLeft());
        int originalTextTop = Math.round(textResize.getTop());
        float animatedFraction = this.animator.getAnimatedFraction();
        float startRight = this.startBounds.paddingRight;
        float endRight = this.endBounds.paddingRight;
        String[] properties = TextResize.TRANSITION_PROPERTIES;
        // Linear interpolation, rounded. For example, start 10, end 30 and fraction 0.25 give (30
        // - 10) * 0.25 + 10 = 15.
        int right = Math.round((endRight - startRight) * animatedFraction + startRight);
        float startBottom = this.startBounds.paddingBottom;
        int bottom = Math.round((this.endBounds.paddingBottom - startBottom) * animatedFraction + startBottom);
        textView.setPadding(
                originalTextLeft,
                originalTextTop,
                right,
                bottom
        );

        // Matches the view's text colour to the drawable's current colour, so the paused frame
        // looks continuous.
        textView.setTextColor(textResize.getTextColor());
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        float endFontSize = this.endFontSize;
        // Resume sets the end values directly rather than keeping the paused intermediate ones.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endFontSize);
        textView.setPadding(
                this.endBounds.paddingLeft,
                this.endBounds.paddingTop,
                this.endBounds.paddingRight,
                this.endBounds.paddingBottom
        );
        textView.setTextColor(this.endBounds.textColor);
    }
}
