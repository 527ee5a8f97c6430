/*
 * Wraps the bottom-sheet dialog as one IntroChange and compares by value, so an unchanged dialog
 * gives an equal state.
 */
package intro;

import dialogs.DialogSpec;
import kotlin.jvm.internal.Intrinsics;

/**
 * The bottom sheet shown over the intro pages; a null dialog means none is shown.
 */
public final class BottomSheetState implements IntroChange {
    public final DialogSpec dialog;

    public BottomSheetState(DialogSpec dialog) {
        this.dialog = dialog;
    }

    public final DialogSpec getDialog() {
        return this.dialog;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two null dialogs as equal, so two empty states are equal.
        return other instanceof BottomSheetState && Intrinsics.areEqual(this.dialog, ((BottomSheetState) other).dialog);
    }

    public final int hashCode() {
        // A null dialog hashes to 0, which keeps hashCode consistent with equals for the empty
        // state.
        return this.dialog == null ? 0 : this.dialog.hashCode();
    }

    @Override
    public final String toString() {
        return "BottomSheetState(dialog=" + this.dialog + ")";
    }
}
