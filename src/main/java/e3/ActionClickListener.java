/*
 * Turns button clicks on the long-click action screen into view model actions. One listener class
 * serves two buttons, and the kind passed to the constructor picks which action a click sends.
 */
package e3;

import android.view.View;

import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;

import model.OpenPremiumAction;
import model.ScreenAction;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditLongClickActionFragment fragment;

    public ActionClickListener(EditLongClickActionFragment editLongClickActionFragment, int i) {
        this.kind = i;
        this.fragment = editLongClickActionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends the premium-open action. Any other value, not just 1, sends SAVE.
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().onAction(OpenPremiumAction.INSTANCE);
                return;
            default:
                this.fragment.getViewModel().onAction(ScreenAction.SAVE);
                return;
        }
    }
}
