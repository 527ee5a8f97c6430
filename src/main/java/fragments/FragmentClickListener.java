package fragments;

import android.view.View;

import app.zaldevik.volumee.ui.aod.ManageAodFragment;

import model.AdbPairClick;

/**
 * A click on the always-on display screen: kind 0 is the developer options (ADB pairing) button, sent to the view model as
 * AdbPairClick.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ManageAodFragment fragment;
    public final int kind;

    public FragmentClickListener(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onEvent(AdbPairClick.INSTANCE);
    }
}
