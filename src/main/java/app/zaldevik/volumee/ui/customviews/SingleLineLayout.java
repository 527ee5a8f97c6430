/*
 * Horizontal row that shows only the children that fit in its measured width. setChildViews
 * replaces the children with the given list, in order. Each bounded measure pass drops, from the
 * layout, every child that would overflow past the right padding, then passes the number of
 * dropped children to the optional listener before the normal LinearLayout measure.
 */
package app.zaldevik.volumee.ui.customviews;

import kotlin.collections.EmptyList;

import Q7.c_2;

import runtime.Equality;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public final class SingleLineLayout extends LinearLayout {

    /**
     * Holds the full list last given to setChildViews, including children later removed while
     * measuring; the hidden count is taken against its size.
     */
    public List childViews = EmptyList.INSTANCE;

    public c_2 listener;

    public final List<View> getChildViews() {
        return this.childViews;
    }

    public final void setChildViews(List<? extends View> value) {
        Equality.checkParameterIsNotNull(value, "value");
        this.childViews = value;
        // All current children are cleared first, so calling this again rebuilds the row from the
        // new list; each view is added with its own layout params.
        this.removeAllViews();

        for(View view : (List<View>) this.childViews) {
            this.addView(view, view.getLayoutParams());
        }

    }

    public final c_2 getListener() {
        return this.listener;
    }

    public final void setListener(c_2 listener) {
        this.listener = listener;
    }

    public SingleLineLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Equality.checkParameterIsNotNull(context, "context");
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    // Children that do not fit on a single line are removed; the listener receives how many were dropped.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = this.getPaddingLeft() + this.getSuggestedMinimumWidth() + this.getPaddingRight();
        // UNSPECIFIED mode maps to 0, which skips trimming and the listener call and lets every
        // child stay.
        int availableWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? 0 : View.MeasureSpec.getSize(widthMeasureSpec);

        if(availableWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            View child;
            int usedWidth = this.getPaddingLeft();
            int index = 0;

            // Children are measured from left to right, and usedWidth starts at the left padding.
            while(index < this.getChildCount()) {
                child = this.getChildAt(index);
                if(child == null) {
                    continue;
                }

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width);
                child.measure(childWidthSpec,
                        ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
                int nextWidth = usedWidth + child.getMeasuredWidth();

                // If a child would push past the right padding, it is removed and the index is not
                // advanced, because the next child moves into this slot. For example, with width
                // 300, padding 10 on each side and three children 100 wide: the first ends at 110
                // (+10 = 120), the second at 210 (220), and the third at 310 (320 > 300), so the
                // third is removed.
                if(getPaddingRight() + nextWidth > availableWidth) {
                    this.removeView(child);
                    continue;
                }

                index++;
                usedWidth = nextWidth;
            }

            c_2 listener;
            // In the example above, 3 listed children minus 2 remaining gives 1. Removed views are
            // not re-added by a later, wider pass; only setChildViews restores them.
            int hiddenCount = this.childViews.size() - this.getChildCount();
            listener = this.listener;
            if(listener != null) {
                Integer hidden = hiddenCount;
                listener.invoke(hidden);
            }

            // Runs after trimming, so LinearLayout measures only the children that are kept.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }
}
