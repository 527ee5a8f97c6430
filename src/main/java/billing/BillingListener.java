/*
 * Callback contract for billing connection loss and for delivered billing results.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingListener {
    void onBillingDisconnected();

    void onBillingResult(BillingResult billingResult);
}
