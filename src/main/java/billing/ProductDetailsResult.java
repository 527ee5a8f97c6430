/*
 * Value object pairing a billing result with a product details list. Equality, hashing and text
 * all use both fields, and the list may be null.
 */
package billing;

import common.Equality;

import java.util.AbstractCollection;
import java.util.List;

public final class ProductDetailsResult {
    public final AbstractCollection productDetailsList;
    public final BillingResult billingResult;

    /**
     * billingResult goes through a null check, but the list does not. A non-null list must be an
     * AbstractCollection such as ArrayList, or the cast throws ClassCastException.
     */
    public ProductDetailsResult(BillingResult billingResult, List productDetailsList) {
        Equality.checkParameterNotNull(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = (AbstractCollection) productDetailsList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductDetailsResult) {
                ProductDetailsResult productDetailsResult = (ProductDetailsResult) obj;
                return Equality.areEqual(this.billingResult, productDetailsResult.billingResult) && Equality.areEqual(this.productDetailsList, productDetailsResult.productDetailsList);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the result's hash plus the list's hash, with a null list counting as
        // 0; for example hashes 2 and 5 give 62 + 5 = 67.
        int hashCode = this.billingResult.hashCode() * 31;
        AbstractCollection collection = this.productDetailsList;
        return hashCode + (collection == null ? 0 : collection.hashCode());
    }

    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
