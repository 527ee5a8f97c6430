package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The fragment context wrapper the Hilt fragments build, under the name the code uses: it wraps
 * Hilt's own ViewComponentManager.FragmentContextWrapper for the fragment (whose constructors are
 * package-private), so layout inflation and Hilt's view lookups see the fragment's context.
 */
public final class k_2 extends ContextWrapper {
    public k_2(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public k_2(LayoutInflater inflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(inflater, fragment));
    }
}
