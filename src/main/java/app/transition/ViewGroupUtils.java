/*
 * Wraps ViewGroup.getChildDrawingOrder, which maps a drawing position to a child index, and
 * suppressLayout, which pauses or resumes layout passes.
 */
package app.transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup viewGroup, int drawingPosition) {
        return viewGroup.getChildDrawingOrder(drawingPosition);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
