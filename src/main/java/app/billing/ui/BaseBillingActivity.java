/*
 * Injects AppBilling into a BillingActivity once, taken from the generated component's singleton
 * provider; the injected flag makes later initBilling calls do nothing.
 */
package app.billing.ui;

import app.ui.BaseActivity;

import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.utils.billing.AppBilling;

import di.ViewModelCImpl;

import billingui.BillingUiComponent;

public abstract class BaseBillingActivity extends BaseActivity {

    public boolean injected;
    @Override
    public final void initBilling() {
        if(!injected) {
            injected = true;
            // The casts here and in the next statement throw ClassCastException unless this object
            // is a BillingActivity built with that component.
            BillingUiComponent injector = (BillingUiComponent) generatedComponent();
            ((BillingActivity) this).appBilling =
                    (AppBilling) ((ViewModelCImpl) injector).singletonComponent.appBillingProvider.get();
        }
    }
}
