package T7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View helpers under the names the screens call: the view-binding lookup
 * (ViewBindings.findChildViewById) and WindowCompat.setDecorFitsSystemWindows.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void setDecorFitsSystemWindows(android.view.Window window, boolean decorFitsSystemWindows) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
