/*
 * Immutable action fired by a sequence of clicks, with a stored waiting window. It keeps the
 * sequence list as given, and its equality, hashing and text form cover all six fields, so two
 * actions match only when every field matches.
 */
package trigger;

import intrinsics.Equality;

import app.compose.state.HashUtils;

import hashing.HashCombiner;

import java.util.List;

public final class ShortClickAction implements Action {
    public final int actionId;
    /**
     * Stored as passed and not copied here, so a caller that changes the list afterwards also
     * changes getTriggers, equals and hashCode.
     */
    public final List<ClickType> triggerSequence;
    public final ActionType actionType;
    /**
     * Returned as stored by getMaxWaitingTime, whereas LongClickAction always reports zero.
     */
    public final long maxWaitingTime;
    public final boolean active;
    public final long createdAt;

    public ShortClickAction(int actionId, List<ClickType> triggerSequence, ActionType actionType, long maxWaitingTime,
                            boolean active, long createdAt) {
        // Only the list reference is checked; null elements inside the sequence pass through.
        Equality.checkNotNullParameter(triggerSequence, "triggerSequence");
        Equality.checkNotNullParameter(actionType, "actionType");

        this.actionId = actionId;
        this.triggerSequence = triggerSequence;
        this.actionType = actionType;
        this.maxWaitingTime = maxWaitingTime;
        this.active = active;
        this.createdAt = createdAt;
    }

    @Override
    public int getId() {
        return this.actionId;
    }

    @Override
    public List<ClickType> getTriggers() {
        return this.triggerSequence;
    }

    @Override
    public long getMaxWaitingTime() {
        return this.maxWaitingTime;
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
        } else if (!(o instanceof ShortClickAction)) {
            return false;
        } else {
            ShortClickAction that = (ShortClickAction) o;
            // actionType uses ==, so equal actions must share the same ActionType instance, while
            // the sequence is compared as a list.
            return this.actionId == that.actionId && Equality.areEqual(this.triggerSequence, that.triggerSequence)
                    && this.actionType == that.actionType && this.maxWaitingTime == that.maxWaitingTime
                    && this.active == that.active && this.createdAt == that.createdAt;
        }
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public int hashCode() {
        // For example, actionId 3 gives 93 before the sequence hash is added and the sum
        // multiplied by 31.
        int hash = Integer.hashCode(this.actionId) * 31;
        // List hashes depend on element order, so the sequences [A, B] and [B, A] hash
        // differently.
        hash = (this.triggerSequence.hashCode() + hash) * 31;
        hash = (this.actionType.hashCode() + hash) * 31;
        // maxWaitingTime is folded in through HashUtils.addLong and the active flag through
        // HashCombiner, both with multiplier 31; createdAt's hash is then added unscaled.
        hash = HashCombiner.addBoolean(HashUtils.addLong(this.maxWaitingTime, hash, 31), 31, this.active);
        return Long.hashCode(this.createdAt) + hash;
    }

    @Override
    public String toString() {
        // Lists every field in data-class form, including the full sequence through the list's own
        // text form.
        return "ShortClickAction(id=" + this.actionId + ", triggerSequence=" + this.triggerSequence + ", actionType=" + this.actionType + ", "
                + "maxWaitingTime=" + this.maxWaitingTime + ", active=" + this.active + ", createdAt=" + this.createdAt + ')';
    }
}
