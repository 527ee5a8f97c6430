/*
 * Function0 that always returns the fragment given at construction, the innermost link of the
 * chain that yields a view model store owner.
 */
package app.zaldevik.volumee.ui.aod;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    final public Object invoke() {
        return fragment;
    }
}
