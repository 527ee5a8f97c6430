/*
 * Value key pairing an optional click action id with a trigger sequence. Equality and hashing
 * cover both parts.
 */
package app.mediacontrols;

import checks.Equality;

import java.util.ArrayList;

public final class TriggerParams {
    public final Integer clickActionId;
    public final ArrayList triggerSequence;

    public TriggerParams(Integer num, ArrayList arrayList) {
        // triggerSequence must be non-null, while clickActionId may be null.
        Equality.checkNotNullParameter(arrayList, "triggerSequence");
        this.clickActionId = num;
        this.triggerSequence = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerParams)) {
            return false;
        }
        TriggerParams triggerParams = (TriggerParams) obj;
        return Equality.areEqual(this.clickActionId, triggerParams.clickActionId) && Equality.areEqual(this.triggerSequence, triggerParams.triggerSequence);
    }

    @Override
    public final int hashCode() {
        Integer num = this.clickActionId;
        // The hash is 31 × idHash + listHash, with 0 for a null id. For example, a null id and an
        // empty list give 0 + 1 = 1, since an empty ArrayList hashes to 1.
        return this.triggerSequence.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Params(clickActionId=" + this.clickActionId + ", triggerSequence=" + this.triggerSequence + ")";
    }
}
