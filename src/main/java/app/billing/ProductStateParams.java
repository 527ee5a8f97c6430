/*
 * Immutable parameter object that pairs a product id with a ProductState. Equality and hashing use
 * both values.
 */
package app.billing;

import app.zaldevik.volumee.data.dbmodel.product.ProductState;

import checks.Equality;

public final class ProductStateParams {
    public final String productId;
    public final ProductState productState;

    /**
     * Both arguments are checked for null, so equals, hashCode and toString can use them freely.
     */
    public ProductStateParams(String productId, ProductState productState) {
        Equality.checkNotNull(productId, "productId");
        Equality.checkNotNull(productState, "productState");
        this.productId = productId;
        this.productState = productState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductStateParams)) {
            return false;
        }
        ProductStateParams productStateParams = (ProductStateParams) obj;
        // Product ids are compared by value, but states are compared by reference, so the same
        // state instance is needed for a match.
        return Equality.areEqual(this.productId, productStateParams.productId) && this.productState == productStateParams.productState;
    }

    @Override
    public final int hashCode() {
        // The id hash is weighted by 31 before the state hash is added; for example, id hash 2 and
        // state hash 5 give 67.
        return this.productState.hashCode() + (this.productId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Params(productId=" + this.productId + ", productState=" + this.productState + ")";
    }
}
