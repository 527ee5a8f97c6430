package actions;

import android.view.View;

import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;

import model.AddClickAction;
import model.AddPressed;

/**
 * The click-actions screen's buttons: kind 0 is the pro banner of the list header (opens the
 * billing screen), kind 1 the add button.
 */
public final class ClickActionsClickListener implements View.OnClickListener {
    public final ClickActionsFragment fragment;
    public final int kind;

    public ClickActionsClickListener(ClickActionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().handleAction(new AddPressed());
                return;
            default:
                this.fragment.getViewModel().handleAction(new AddClickAction());
        }
    }
}
