/*
 * Returns, on each call, one of the three objects a view-model lookup needs from the billing
 * activity, chosen by the int given at construction. 0 returns the default provider factory, 1 the
 * view-model store, and any other value the default creation extras.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.zaldevik.volumee.ui.billing.BillingActivity;

public final class BillingViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final BillingActivity activity;

    public BillingViewModelSupplier(BillingActivity activity, int i) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object defaultViewModelProviderFactory;
        int i = this.kind;
        BillingActivity billingActivity = this.activity;
        switch (i) {
            case 0:
                return billingActivity.getDefaultViewModelProviderFactory();
            case 1:
                return billingActivity.getViewModelStore();
            default:
                defaultViewModelProviderFactory = billingActivity.getDefaultViewModelCreationExtras();
                return defaultViewModelProviderFactory;
        }
    }
}
