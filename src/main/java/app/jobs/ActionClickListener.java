package app.jobs;

import android.view.View;
import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment;
import app.notifications.state.NoAction;
import app.notifications.state.NotificationsToggled;
import app.notifications.state.ScreenSwitcherToggled;

/**
 * One listener class serves several buttons. kind picks the event dispatched through
 * the fragment's view model (onAction): 0 sends NoAction, 1 sends NotificationsToggled, and any other value sends
 * ScreenSwitcherToggled.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionNotificationsFragment fragment;

    public ActionClickListener(ActionNotificationsFragment actionNotificationsFragment, int i) {
        this.kind = i;
        this.fragment = actionNotificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().onAction(NoAction.INSTANCE);
                break;
            case 1:
                this.fragment.getViewModel().onAction(NotificationsToggled.INSTANCE);
                break;
            default:
                this.fragment.getViewModel().onAction(ScreenSwitcherToggled.INSTANCE);
                break;
        }
    }
}
