package T7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup under the name the info screen calls (ViewBindings.findChildViewById). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
