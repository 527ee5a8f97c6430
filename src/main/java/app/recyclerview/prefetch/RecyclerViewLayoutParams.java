/*
 * Layout params that add a span index and span size to BaseLayoutParams, with one constructor for
 * each way the base params can be built.
 */
package app.recyclerview.prefetch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class RecyclerViewLayoutParams extends BaseLayoutParams {
    public int spanIndex;
    public int spanSize;

    public RecyclerViewLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public RecyclerViewLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public RecyclerViewLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * Only this constructor sets explicit defaults, index -1 and size 0. The other constructors
     * leave both fields at Java's default of 0.
     */
    public RecyclerViewLayoutParams(int width, int height) {
        super(width, height);
        spanIndex = -1;
        spanSize = 0;
    }
}
