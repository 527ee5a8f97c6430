/*
 * Both methods forward the same root and id to ViewBindings.findChildViewById, so either name
 * returns the same child view, or null when none matches.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup under the names the code calls (ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
