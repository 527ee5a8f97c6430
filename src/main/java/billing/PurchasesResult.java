/*
 * Value object pairing a billing result with a purchases list. Both go through null checks, and
 * equality, hashing and text use both fields.
 */
package billing;

import common.Equality;

import java.util.AbstractCollection;
import java.util.List;

public final class PurchasesResult {
    public final AbstractCollection purchasesList;
    public final BillingResult billingResult;

    public PurchasesResult(BillingResult billingResult, List purchasesList) {
        Equality.checkParameterNotNull(billingResult, "billingResult");
        Equality.checkParameterNotNull(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        // The list must be an AbstractCollection such as ArrayList, or this cast throws
        // ClassCastException.
        this.purchasesList = (AbstractCollection) purchasesList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchasesResult) {
                PurchasesResult purchasesResult = (PurchasesResult) obj;
                return Equality.areEqual(this.billingResult, purchasesResult.billingResult) && Equality.areEqual(this.purchasesList, purchasesResult.purchasesList);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same 31-based mix as the other result types: result hash 2 and list hash 5 give
        // 62 + 5 = 67. No null case is needed here because both fields were checked.
        return this.purchasesList.hashCode() + (this.billingResult.hashCode() * 31);
    }

    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
