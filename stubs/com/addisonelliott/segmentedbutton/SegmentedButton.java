package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the SegmentedButton library's button (com.addisonelliott:segmentedbutton, served by
 * no registry here): a text with an optional tinted icon above it, one segment of a
 * SegmentedButtonGroup.
 */
public class SegmentedButton extends AppCompatTextView {

    private Drawable drawable;
    private Integer drawableTint;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        applyDrawable();
    }

    public void setDrawableTint(int color) {
        this.drawableTint = color;
        applyDrawable();
    }

    private void applyDrawable() {
        if (drawable != null && drawableTint != null) {
            drawable.setTintList(ColorStateList.valueOf(drawableTint));
        }
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
