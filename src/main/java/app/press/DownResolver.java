/*
 * Classifies a down press into a click type: a repeated press maps to ActionKind.SECOND. Otherwise
 * the duration is compared with the threshold passed to resolve, to pick the short or the long
 * down trigger. It is an immutable value whose equality and hash cover both fields.
 */
package app.press;

import trigger.ActionKind;
import trigger.ClickType;
import trigger.LongDownTrigger;
import trigger.ShortDownTriggerKind;

import androidx.emoji2.text.p_2;

public final class DownResolver extends PressResolver {
    public final long duration;
    public final boolean isRepeated;

    public DownResolver(long duration, boolean isRepeated) {
        this.duration = duration;
        this.isRepeated = isRepeated;
    }

    @Override // app.press.PressResolver
    public final ClickType resolve(long threshold) {
        // Repetition is checked before duration, so a repeated press gives SECOND at any length.
        if (this.isRepeated) {
            return ActionKind.SECOND;
        }
        // With threshold 500, a duration of 499 gives ShortDownTriggerKind and 500 gives
        // LongDownTrigger.
        return this.duration < threshold ? ShortDownTriggerKind.INSTANCE : LongDownTrigger.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownResolver)) {
            return false;
        }
        DownResolver downResolver = (DownResolver) obj;
        return this.duration == downResolver.duration && this.isRepeated == downResolver.isRepeated;
    }

    public final int hashCode() {
        // Standard 31-multiplier mix: the duration's hash times 31, plus the flag's hash.
        return Boolean.hashCode(this.isRepeated) + (Long.hashCode(this.duration) * 31);
    }

    public final String toString() {
        return p_2.t(new StringBuilder("Down(duration=").append(this.duration).append(", isRepeated="), this.isRepeated, ")");
    }
}
