package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings under the name the edit-long-click-action screen calls.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
