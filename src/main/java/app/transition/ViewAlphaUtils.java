/*
 * Forwards the view to static calls on k0_2, along with the float for the setter; the getter
 * returns the float that call gives back.
 */
package app.transition;

import android.view.View;

import androidx.compose.ui.platform.k0_2;

public abstract class ViewAlphaUtils {
    public static float getTransitionAlpha(View view) {
        return k0_2.a(view);
    }

    public static void setTransitionAlpha(View view, float f) {
        k0_2.p(view, f);
    }
}
