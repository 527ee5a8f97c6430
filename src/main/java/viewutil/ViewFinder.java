package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup under the name VolumeButtonPreviewIcon calls (ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
