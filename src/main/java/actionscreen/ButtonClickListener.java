package actionscreen;

import android.view.View;

import app.zaldevik.volumee.ui.aod.ManageAodFragment;

import model.SettingsClick;

/**
 * A click on the always-on display screen: kind 1 is Samsung's enable-AOD button, sent to the view model as
 * SettingsClick.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ManageAodFragment fragment;
    public final int kind;

    public ButtonClickListener(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onEvent(SettingsClick.INSTANCE);
    }
}
