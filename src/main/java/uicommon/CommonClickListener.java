package uicommon;

import android.view.View;

import app.zaldevik.volumee.ui.aod.ManageAodFragment;

import model.ProUpgradeClick;

/**
 * A click on the always-on display screen: kind 2 is the pro-version banner, sent to the view model as
 * ProUpgradeClick.
 */
public final class CommonClickListener implements View.OnClickListener {
    public final ManageAodFragment fragment;
    public final int kind;

    public CommonClickListener(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onEvent(ProUpgradeClick.INSTANCE);
    }
}
