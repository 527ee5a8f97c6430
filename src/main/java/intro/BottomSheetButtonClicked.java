/*
 * Immutable IntroEvent pairing a dialog id with a ButtonType, with value equality over both
 * fields.
 */
package intro;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetButtonClicked implements IntroEvent {
    public final String dialogId;

    public final ButtonType buttonType;

    public BottomSheetButtonClicked(String dialogId, ButtonType buttonType) {
        this.dialogId = dialogId;
        this.buttonType = buttonType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomSheetButtonClicked)) {
            return false;
        } else {
            BottomSheetButtonClicked bottomSheetButtonClicked = (BottomSheetButtonClicked) other;
            if (!Intrinsics.areEqual(this.dialogId, bottomSheetButtonClicked.dialogId)) {
                return false;
            } else {
                // buttonType is matched by reference, while dialogId goes through the
                // null-tolerant areEqual.
                return this.buttonType == bottomSheetButtonClicked.buttonType;
            }
        }
    }

    public final int hashCode() {
        // Both fields are dereferenced here, so hashing with a null dialogId or buttonType throws,
        // even though equals accepts a null dialogId.
        final int result = this.dialogId.hashCode();
        return result * 31 + this.buttonType.hashCode();
    }

    @Override
    public final String toString() {
        return "BottomSheetButtonClicked(dialogId=" + this.dialogId + ", buttonType=" + this.buttonType + ")";
    }
}
