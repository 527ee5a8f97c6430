package viewlookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup under the name the custom views call (ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
