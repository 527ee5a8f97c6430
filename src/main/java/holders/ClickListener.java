/*
 * Turns a tap on a click-sequence row into an event for the holder's callback, carrying the row's
 * action. One listener class serves both tap targets, and the kind fixed at construction tells
 * them apart.
 */
package holders;

import android.view.View;

import actions.ShortClickAction;

import app.ui.events.DeleteButtonClicked;
import app.ui.events.ListItemClicked;

/**
 * The taps on a click-sequence row: kind 0 its delete button, kind 1 the row itself.
 */
public final class ClickListener implements View.OnClickListener {
    public final SettingsSwitchItem holder;
    public final ShortClickAction clickAction;
    public final int kind;

    public ClickListener(SettingsSwitchItem holder, ShortClickAction clickAction, int kind) {
        this.holder = holder;
        this.clickAction = clickAction;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 falls to the row tap, so a kind of 2 would also send
        // ListItemClicked.
        switch (this.kind) {
            case 0:
                this.holder.callback.invoke(new DeleteButtonClicked(this.clickAction));
                return;
            default:
                this.holder.callback.invoke(new ListItemClicked(this.clickAction));
        }
    }
}
