package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.ElevatedAppBarFragment;
import app.zaldevik.volumee.R;

/**
 * Base of the screens that look their views up through a per-view cache (findViewCached, cleared
 * with the view). C is their onCreate step, g their activity and V their context; the toolbar
 * shows when shouldShowToolbar says so.
 */
public abstract class BaseFragment extends ElevatedAppBarFragment {
    /** The current view, which the cache searches; null outside onViewCreated..onDestroyView. */
    public View mView;

    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C(savedInstanceState);
    }

    /** The subclasses' onCreate step; none here. */
    public void C(Bundle savedInstanceState) {
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context V() {
        return requireContext();
    }

    public abstract View findViewCached(int id);

    public abstract void clearFindViewByIdCache();

    public boolean shouldShowToolbar() {
        return false;
    }

    /** These screens get their view model from Hilt's factory; nothing is injected into them. */
    @Override
    public void inject() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mView = view;
        super.onViewCreated(view, savedInstanceState);
        View toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
        this.mView = null;
    }
}
