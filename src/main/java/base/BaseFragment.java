package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.ElevatedAppBarFragment;

/**
 * The app-bar fragment (ElevatedAppBarFragment) for the screens written against Fragment's
 * obfuscated member names: each of A, J, t, u, v, y, h hands on to the Fragment member it stands
 * for, and that member calls it, so a screen may override either name.
 */
public abstract class BaseFragment extends ElevatedAppBarFragment {
    public BaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /** Whether the screen shows its toolbar. */
    public boolean isToolbarEnabled() {
        return false;
    }

    /** Whether the app bar's primary image is tinted. */
    public boolean isPrimaryTinted() {
        return false;
    }

    /** Whether the app bar's secondary image is tinted. */
    public boolean isSecondaryTinted() {
        return false;
    }

    @Override
    public boolean shouldTintPrimaryImage() {
        return isPrimaryTinted();
    }

    @Override
    public boolean shouldTintSecondaryImage() {
        return isSecondaryTinted();
    }

    /** onGetLayoutInflater. */
    public LayoutInflater A(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return A(bundle);
    }

    /** onViewCreated. */
    public void J(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        J(view, bundle);
    }

    /** onAttach(Activity). */
    public void t(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        t(activity);
    }

    /** onAttach(Context). */
    public void u(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        u(context);
    }

    /** onCreate. */
    public void v(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        v(bundle);
    }

    /** onDestroyView. */
    public void y() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        y();
    }

    /** getContext. */
    public Context h() {
        return super.getContext();
    }

    @Override
    public Context getContext() {
        return h();
    }

    /** generatedComponent: the fragment's Hilt component. */
    public final Object c() {
        return generatedComponent();
    }
}
