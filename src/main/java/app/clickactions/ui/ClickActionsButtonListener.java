/*
 * Click listener the fragment attaches to its buttons, turning a tap into a single ViewAction for
 * the fragment's view model.
 */
package app.clickactions.ui;

import android.view.View;

import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import model.ProVersionInfoClicked;
import model.AddButtonClicked;

/**
 * Shared listener: variant 0 sends ProVersionInfoClicked to the view model, any other variant sends
 * AddButtonClicked.
 */
public final class ClickActionsButtonListener implements View.OnClickListener {
    public final int variant;
    public final ClickActionsFragment fragment;

    public ClickActionsButtonListener(ClickActionsFragment clickActionsFragment, int i) {
        this.variant = i;
        this.fragment = clickActionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ClickActionsFragment clickActionsFragment = this.fragment;
        switch (i) {
            case 0:
                clickActionsFragment.getViewModel().handleAction(ProVersionInfoClicked.INSTANCE);
                break;
            // Any variant besides 0, such as 1, lands here; the view model then applies its
            // 50-entry limit before opening the editor.
            default:
                clickActionsFragment.getViewModel().handleAction(AddButtonClicked.INSTANCE);
                break;
        }
    }
}
