package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the SegmentedButton library's group (com.addisonelliott:segmentedbutton, served by
 * no registry here): a horizontal row of SegmentedButtons of which one is selected. The selected
 * button shows the selected background; a position change is reported to the listener.
 */
public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position = -1;
    private int rippleColor;
    private Drawable selectedBackground;

    public SegmentedButtonGroup(Context context) {
        super(context);
        b(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        b(context, attrs);
    }

    /** Sets the group up as the library's init does: one row, buttons sharing the width. */
    public void b(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        super.addView(child, index, lp);
        // A tap on a button selects it, as in the library.
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        }
        if (position < 0 && child instanceof SegmentedButton) {
            position = 0;
        }
        updateSelection();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position, boolean animate) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        this.position = position;
        updateSelection();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    public OnPositionChangedListener getOnPositionChangedListener() {
        return onPositionChangedListener;
    }

    public void setRipple(int color) {
        this.rippleColor = color;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public void setSelectedBackground(Drawable drawable) {
        this.selectedBackground = drawable;
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof SegmentedButton) {
                child.setBackground(i == position && selectedBackground != null
                        ? selectedBackground.getConstantState() != null ? selectedBackground.getConstantState().newDrawable() : selectedBackground
                        : null);
            }
        }
    }
}
