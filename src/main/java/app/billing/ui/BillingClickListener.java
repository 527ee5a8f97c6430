/*
 * Routes a click on the billing screen to one view-model action, chosen by the int given at
 * construction, so one listener class can serve several buttons.
 */
package app.billing.ui;

import android.view.View;

import app.zaldevik.volumee.ui.billing.BillingActivity;

import model.BackClick;
import model.LifetimeClick;
import model.ManageClick;
import model.SubscriptionClick;

public final class BillingClickListener implements View.OnClickListener {

    /**
     * Selects the action. 0 and 1 both send the back action, 2 the subscription click and 3 the
     * lifetime click. Any other value, negatives included, falls to the default branch and sends
     * the manage action.
     */
    public final int clickType;

    public final BillingActivity activity;

    public BillingClickListener(BillingActivity activity, int i) {
        this.clickType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BackClick closeAction = BackClick.INSTANCE;
        BillingActivity billingActivity = this.activity;
        switch (this.clickType) {
            case 0:
                int i = BillingActivity.DEFAULT_FLAG;
                billingActivity.getViewModel().onAction(closeAction);
                return;
            case 1:
                int i2 = BillingActivity.DEFAULT_FLAG;
                billingActivity.getViewModel().onAction(closeAction);
                return;
            case 2:
                int i3 = BillingActivity.DEFAULT_FLAG;
                billingActivity.getViewModel().onAction(SubscriptionClick.INSTANCE);
                return;
            case 3:
                int i4 = BillingActivity.DEFAULT_FLAG;
                billingActivity.getViewModel().onAction(LifetimeClick.INSTANCE);
                return;
            default:
                int i5 = BillingActivity.DEFAULT_FLAG;
                billingActivity.getViewModel().onAction(ManageClick.INSTANCE);
                return;
        }
    }
}
