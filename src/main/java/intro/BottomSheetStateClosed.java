/*
 * Immutable IntroEvent carrying only a dialog id; two instances are equal exactly when their ids
 * match.
 */
package intro;

import app.compose.state.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateClosed implements IntroEvent {
    public final String dialogId;

    public BottomSheetStateClosed(String dialogId) {
        this.dialogId = dialogId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomSheetStateClosed)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.dialogId, ((BottomSheetStateClosed) other).dialogId)) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        // The hash is just the id's hash, so a null dialogId throws here although equals tolerates
        // it.
        return this.dialogId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the same name(field=value) text form that the other events use.
        return HashUtils.appendString(new StringBuilder("BottomSheetStateClosed(dialogId="), this.dialogId, ")");
    }
}
