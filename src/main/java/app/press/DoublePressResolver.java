/*
 * Classifies a press: a repeated press always maps to ActionKind.FIRST. Otherwise the measured
 * duration is compared with the caller's threshold to pick the short or the long Both trigger.
 * Instances are immutable values whose equality covers all three fields, so two resolvers built
 * from the same measurement compare equal and hash alike.
 */
package app.press;

import app.compose.state.HashUtils;

import trigger.ActionKind;
import trigger.ClickType;
import trigger.ShortBothTriggerKind;
import trigger.LongBothTrigger;

import androidx.emoji2.text.p_2;

public final class DoublePressResolver extends PressResolver {
    public final long duration;
    public final boolean isRepeated;
    /**
     * Compared in equals and hashCode and printed, but never read by resolve. Two resolvers that
     * differ only here therefore give the same result.
     */
    public final boolean upWasClickedFirst;

    public DoublePressResolver(long duration, boolean upWasClickedFirst, boolean isRepeated) {
        this.upWasClickedFirst = upWasClickedFirst;
        this.duration = duration;
        this.isRepeated = isRepeated;
    }

    @Override // app.press.PressResolver
    public final ClickType resolve(long threshold) {
        // Repetition wins over duration: a repeated press gives FIRST whatever its length.
        if (this.isRepeated) {
            return ActionKind.FIRST;
        }
        // Only a duration strictly below the threshold gives ShortBothTriggerKind. With threshold 300,
        // 299 gives ShortBothTriggerKind and 300 gives LongBothTrigger.
        return this.duration < threshold ? ShortBothTriggerKind.INSTANCE : LongBothTrigger.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoublePressResolver)) {
            return false;
        }
        DoublePressResolver doublePressResolver = (DoublePressResolver) obj;
        return this.upWasClickedFirst == doublePressResolver.upWasClickedFirst && this.duration == doublePressResolver.duration && this.isRepeated == doublePressResolver.isRepeated;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRepeated) + HashUtils.combineLong(this.duration, Boolean.hashCode(this.upWasClickedFirst) * 31, 31);
    }

    public final String toString() {
        return p_2.t(new StringBuilder("DoublePress(upWasClickedFirst=").append(this.upWasClickedFirst).append(", duration=").append(this.duration)
                .append(", isRepeated="), this.isRepeated, ")");
    }
}
