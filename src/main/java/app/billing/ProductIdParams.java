/*
 * Immutable parameter object that carries a single product id and compares equal by that string.
 */
package app.billing;

import checks.Equality;

import app.compose.state.HashUtils;

public final class ProductIdParams {
    public final String productId;

    /**
     * Accepts any value with no null check.
     */
    public ProductIdParams(String productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductIdParams)) {
            return false;
        }
        return Equality.areEqual(this.productId, ((ProductIdParams) obj).productId);
    }

    @Override
    public final int hashCode() {
        // Calls productId.hashCode() directly, so it needs a non-null productId even though the
        // constructor does not enforce one.
        return this.productId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(productId=");
        // Gives a result like Params(productId=abc).
        return HashUtils.appendString(sb, this.productId, ")");
    }
}
