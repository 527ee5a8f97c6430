/*
 * One listener type serves the info screen's buttons. The index chosen at construction picks which
 * InfoAction is wrapped in an InfoActionClicked and sent to the fragment's view model. Indices 0
 * to 7 each name a distinct action, and any other index, including a negative one, falls through
 * to ABOUT_APP.
 */
package info.actions;

import android.view.View;

import app.zaldevik.volumee.ui.info.InfoFragment;

import info.model.InfoAction;
import info.model.InfoActionClicked;

public final class InfoClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always sends the same action.
     */
    public final int actionIndex;
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The view model is fetched from the fragment on every click rather than stored here; for
        // example, index 3 sends RUN_INTRO.
        switch (actionIndex) {
            case 0:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.PRO_VERSION));
                break;
            case 1:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.CONTACT_DEVELOPER));
                break;
            case 2:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.RATE_APP));
                break;
            case 3:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.RUN_INTRO));
                break;
            case 4:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.BACKGROUND_WORK_INSTRUCTIONS));
                break;
            case 5:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.ENABLE_NOTIFICATIONS));
                break;
            case 6:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.TERMS_AND_CONDITIONS));
                break;
            case 7:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.PRIVACY_POLICY));
                break;
            default:
                this.fragment.getViewModel().handleAction(new InfoActionClicked(InfoAction.ABOUT_APP));
                break;
        }
    }
}
