package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings under the name the drop-down adapter calls: findViewById = findChildViewById.
 */
public final class Utils {
    private Utils() {
    }

    public static View findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
