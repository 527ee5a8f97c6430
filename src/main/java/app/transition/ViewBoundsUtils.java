/*
 * Sets all four edges of a view in one call by delegating to
 * PlatformApiHelper.setLeftTopRightBottom.
 */
package app.transition;

import android.view.View;

public abstract class ViewBoundsUtils {
    public static void setBounds(View view, int left, int top, int right, int bottom) {
        PlatformApiHelper.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
