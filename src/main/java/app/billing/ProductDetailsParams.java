/*
 * Immutable parameter object that wraps one billing ProductDetails and compares equal by value.
 */
package app.billing;

import checks.Equality;

import com.android.billingclient.api.ProductDetails;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;

    /**
     * Rejecting null here lets hashCode and toString use the field without a check.
     */
    public ProductDetailsParams(ProductDetails productDetails) {
        Equality.checkNotNull(productDetails, "productDetails");
        this.productDetails = productDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailsParams)) {
            return false;
        }
        return Equality.areEqual(this.productDetails, ((ProductDetailsParams) obj).productDetails);
    }

    @Override
    public final int hashCode() {
        // Matches equals: two params that hold equal details get the same hash.
        return this.productDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(productDetails=" + this.productDetails + ")";
    }
}
