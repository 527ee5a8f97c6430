/*
 * Takes a product's details and id from the primary and secondary slots of a BillingHelper; a slot
 * holding another type makes its cast throw.
 */
package billing;

import app.sync.BillingHelper;

public final class ProductEntry {
    public final ProductDetails productDetails;
    public final String productId;

    public ProductEntry(BillingHelper billingHelper) {
        this.productDetails = (ProductDetails) billingHelper.primary;
        this.productId = (String) billingHelper.secondary;
    }
}
