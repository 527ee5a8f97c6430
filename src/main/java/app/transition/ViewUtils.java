/*
 * Picks a ViewUtilsBase implementation once, at class load: ViewUtilsApi29 on API 29 and above,
 * the base class otherwise. Bounds and transition-visibility calls are routed through that
 * implementation.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import animation.ViewProperty;

public abstract class ViewUtils {
    /**
     * Public and not final, so it can be replaced after class load; both methods below read
     * whatever instance is current at call time.
     */
    public static ViewUtilsBase impl;
    public static final ViewProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsBase();
        }
        translationAlphaProperty = new ViewProperty(Float.class, "translationAlpha", 14);
        Class cls = Rect.class;
        new ViewProperty(cls, "clipBounds", 15);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
