package actionscreen;

import android.view.View;

import app.zaldevik.volumee.ui.aod.ManageAodFragment;

import model.WriteSettingsClick;

/**
 * A click on the always-on display screen: kind 1 is the modify-system-settings button, sent to the view model as
 * WriteSettingsClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ManageAodFragment fragment;
    public final int kind;

    public ActionClickListener(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onEvent(WriteSettingsClick.INSTANCE);
    }
}
