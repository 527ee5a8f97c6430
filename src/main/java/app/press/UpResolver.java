/*
 * Counterpart of the down resolver for the up press. resolve returns ActionKind.THIRD for a
 * repeated press. Otherwise it returns the short or the long up trigger, depending on whether the
 * duration is below the threshold. The class holds only final fields, and equality and hashing use
 * both of them.
 */
package app.press;

import trigger.ActionKind;
import trigger.ClickType;
import trigger.LongUpTrigger;
import trigger.ShortUpTriggerKind;

import androidx.emoji2.text.p_2;

public final class UpResolver extends PressResolver {
    public final long duration;
    public final boolean isRepeated;

    public UpResolver(long duration, boolean isRepeated) {
        this.duration = duration;
        this.isRepeated = isRepeated;
    }

    @Override // app.press.PressResolver
    public final ClickType resolve(long threshold) {
        // Checked before the threshold, so a repeated press of any length gives THIRD.
        if (this.isRepeated) {
            return ActionKind.THIRD;
        }
        // With threshold 500, a duration of 499 gives ShortUpTriggerKind and 500 gives
        // LongUpTrigger.
        return this.duration < threshold ? ShortUpTriggerKind.INSTANCE : LongUpTrigger.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpResolver)) {
            return false;
        }
        UpResolver upResolver = (UpResolver) obj;
        return this.duration == upResolver.duration && this.isRepeated == upResolver.isRepeated;
    }

    public final int hashCode() {
        // Same hash scheme as DownResolver, so a down and an up resolver with equal fields hash
        // alike. equals still keeps them apart through the instanceof check.
        return Boolean.hashCode(this.isRepeated) + (Long.hashCode(this.duration) * 31);
    }

    public final String toString() {
        return p_2.t(new StringBuilder("Up(duration=").append(this.duration).append(", isRepeated="), this.isRepeated, ")");
    }
}
