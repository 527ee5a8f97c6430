/*
 * Sets the window's navigation and status bar colors along with their light-appearance flags. A
 * p4.c_2 is built from the view and window only when a window exists, so controller is null
 * exactly when window is null. Each apply method first passes the light flag to the delegate and
 * returns if there is no window. It swaps in the transformed color only when light appearance is
 * requested and the delegate's own check (v() or w()) returns false.
 */
package systembars;

import Z.q_2;
import Z.z_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import app.transition.PlatformApiHelper;

public final class SystemBarsController {
    public final Window window;
    public final p4.c_2 controller;

    public SystemBarsController(View view, Window window) {
        p4.c_2 windowDelegate = null;
        this.window = window;
        if (window != null) {
            windowDelegate = new p4.c_2(view, window);
        }
        this.controller = windowDelegate;
    }

    public final void applyNavigationBarColor(long color, boolean lightAppearance, Q7.c_2 transformColorForLightContent) {
        p4.c_2 windowDelegate = this.controller;
        if (windowDelegate != null) {
            ((X4.a_2) windowDelegate.e).C(lightAppearance);
        }
        Window window = this.window;
        // On API 29 and up, PlatformApiHelper adjusts the window's navigation-bar contrast setting
        // before any color is written. The status bar path has no such step.
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            PlatformApiHelper.setNavigationBarContrastEnforced(window);
        }
        if (window == null) {
            return;
        }
        if (lightAppearance && (windowDelegate == null || !((X4.a_2) windowDelegate.e).v())) {
            color = ((q_2) transformColorForLightContent.invoke(new q_2(color))).a;
        }
        window.setNavigationBarColor(z_2.s(color));
    }

    public final void applyStatusBarColor(long color, boolean lightAppearance, Q7.c_2 transformColorForLightContent) {
        p4.c_2 windowDelegate = this.controller;
        if (windowDelegate != null) {
            ((X4.a_2) windowDelegate.e).D(lightAppearance);
        }
        Window window = this.window;
        if (window == null) {
            return;
        }
        if (lightAppearance && (windowDelegate == null || !((X4.a_2) windowDelegate.e).w())) {
            color = ((q_2) transformColorForLightContent.invoke(new q_2(color))).a;
        }
        window.setStatusBarColor(z_2.s(color));
    }
}
