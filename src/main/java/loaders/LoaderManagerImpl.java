/*
 * LoaderManager bound to a lifecycle owner. It makes sure a LoaderViewModel exists in the given
 * ViewModelStore, and toString describes the manager together with its host.
 */
package loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner host;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.host = lifecycleOwner;
        // ViewModelProvider.get returns the store's existing LoaderViewModel, or creates one
        // through FACTORY (kind 0) and keeps it in the store.
        LoaderViewModel loaderViewModel = (LoaderViewModel) new ViewModelProvider(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        // Example output: LoaderManager{a1 in Host{b2}}, or LoaderManager{a1 in null}} when host
        // is null.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LifecycleOwner lifecycleOwner = this.host;
        if (lifecycleOwner == null) {
            sb.append("null");
        } else {
            String simpleName = lifecycleOwner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. In that case the text after the last
            // '.' (char 46) of the full name is used, so pkg.Host$1 becomes Host$1. A name with no
            // dot, or with a dot only at index 0, is kept whole.
            if (simpleName.length() <= 0) {
                String name = lifecycleOwner.getClass().getName();
                int lastIndexOf = name.lastIndexOf(46);
                simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(lifecycleOwner)));
        }
        sb.append("}}");
        return sb.toString();
    }
}
