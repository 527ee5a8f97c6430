/*
 * Immutable long-press action bound to a single trigger. The triggers field is set once in the
 * constructor from that trigger, and the maximum waiting time is a constant zero. Equality,
 * hashing and the text form follow data-class rules over the five constructor fields and leave the
 * derived list out.
 */
package trigger;

import intrinsics.Equality;

import com.google.android.gms.internal.measurement.C1_2;

import hashing.HashCombiner;

import java.util.List;

public final class LongClickAction implements Action {
    public final int actionId;
    /**
     * hashCode dereferences the trigger, so it must not be null, although the constructor checks
     * only actionType.
     */
    public final Trigger trigger;
    public final ActionType actionType;
    public final boolean active;
    public final long createdAt;
    /**
     * Derived from trigger, so equals and hashCode leave it out.
     */
    public final List<ClickType> triggers;

    public LongClickAction(int actionId, Trigger trigger, ActionType actionType,
                           boolean active, long createdAt) {
        Equality.checkNotNullParameter(actionType, "actionType");

        this.actionId = actionId;
        this.trigger = trigger;
        this.actionType = actionType;
        this.active = active;
        this.createdAt = createdAt;
        // Built once here, so getTriggers returns the same list object on every call.
        this.triggers = C1_2.P(this.trigger);
    }

    @Override
    public int getId() {
        return this.actionId;
    }

    @Override
    public List<ClickType> getTriggers() {
        return this.triggers;
    }

    @Override
    public long getMaxWaitingTime() {
        // Constant zero: no wait window, unlike ShortClickAction, which stores one.
        return 0L;
    }

    @Override
    public ActionType getActionType() {
        return this.actionType;
    }

    @Override
    public long getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LongClickAction)) {
            return false;
        } else {
            LongClickAction that = (LongClickAction) o;
            // actionType is compared with ==, so equal actions must share the same ActionType
            // instance.
            return this.actionId == that.actionId && Equality.areEqual(this.trigger, that.trigger)
                    && this.actionType == that.actionType && this.active == that.active
                    && this.createdAt == that.createdAt;
        }
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 scheme. For example, actionId 2 starts the hash at 62; the
        // trigger and type hashes are each added and the sum multiplied by 31 again, the active
        // flag is folded in through HashCombiner, and createdAt's hash is added last without
        // scaling.
        int hash = Integer.hashCode(this.actionId) * 31;
        hash = (this.trigger.hashCode() + hash) * 31;
        hash = HashCombiner.addBoolean((this.actionType.hashCode() + hash) * 31, 31, this.active);
        return Long.hashCode(this.createdAt) + hash;
    }

    @Override
    public String toString() {
        // Mirrors the data-class form and leaves out the derived triggers list.
        return "LongClickAction(id=" + this.actionId + ", trigger=" + this.trigger + ", actionType=" + this.actionType + ", " +
                "active=" + this.active + ", createdAt=" + this.createdAt + ')';
    }
}
