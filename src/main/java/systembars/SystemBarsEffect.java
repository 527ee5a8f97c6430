/*
 * Finds the Window of the Activity hosting the current composition view and returns a
 * SystemBarsController for that view and window.
 */
package systembars;

import I.F0_2;

import Z.z_2;

import a0.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.D_2;

public abstract class SystemBarsEffect {
    public static final long scrimColor = z_2.a(0.0f, 0.0f, 0.0f, 0.3f, e_2.c);
    public static final ScrimColorTransform scrimTransform = ScrimColorTransform.DEFAULT_TRANSFORM;

    public static final SystemBarsController rememberSystemBarsState(I.z_2 composer) {
        composer.S(-715745933);
        composer.S(1009281237);
        F0_2 localView = D_2.f;
        ((View) composer.j(localView)).getParent();
        Context context = ((View) composer.j(localView)).getContext();
        // Unwrap the context until the hosting activity is found
        Window window;
        // Walks down ContextWrapper base contexts until an Activity appears. A context that is
        // neither, including a null base context, ends the walk with a null window, which
        // SystemBarsController accepts.
        while (true) {
            if (context instanceof Activity) {
                window = ((Activity) context).getWindow();
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                window = null;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        composer.p(false);
        View view = (View) composer.j(D_2.f);
        composer.S(511388516);
        // The non-short-circuit | calls composer.e for both view and window even when the first
        // returns true.
        boolean changed = composer.e(view) | composer.e(window);
        Object cached = composer.y();
        // A new controller is built and handed to composer.e0 only when a composer.e call returned
        // true or composer.y() gave I.j_2.a. Otherwise the object from composer.y() is returned as
        // the controller.
        if (changed || cached == I.j_2.a) {
            cached = new SystemBarsController(view, window);
            composer.e0(cached);
        }
        composer.p(false);
        SystemBarsController systemBarsController = (SystemBarsController) cached;
        composer.p(false);
        return systemBarsController;
    }
}
