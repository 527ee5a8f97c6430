/*
 * Immutable description of a page checkbox: visibility, label, checked flag and a shake counter,
 * with value equality over all four. The mask constructor builds defaults, and copy rewrites only
 * checked and shakeCount while keeping visibility and text.
 */
package intro;

import app.zaldevik.volumee.utils.string.DisplayableString;
import text.ResDisplayableString;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class CheckboxState {
    public final boolean visible;
    public final DisplayableString text;
    public final boolean checked;
    public final int shakeCount;

    /**
     * Bit 1 hides the checkbox and bit 2 sets the text to null. The checkbox always starts
     * unchecked with shakeCount 0. Mask 15, used by PageState, therefore gives a hidden, text-less
     * box.
     */
    public CheckboxState(ResDisplayableString resDisplayableString, int mask) {
        this((mask & 1) == 0, (mask & 2) != 0 ? null : resDisplayableString, false, 0);
    }

    public CheckboxState(boolean visible, DisplayableString text, boolean checked, int shakeCount) {
        this.visible = visible;
        this.text = text;
        this.checked = checked;
        this.shakeCount = shakeCount;
    }

    /**
     * Bit 4 keeps the source's checked value and bit 8 keeps its shakeCount. With mask 4 only
     * shakeCount is replaced, which raises the counter while preserving the ticked state.
     */
    public static CheckboxState copy(CheckboxState checkboxState, boolean checked, int shakeCount, int mask) {
        boolean visible = checkboxState.visible;
        DisplayableString text = checkboxState.text;
        if ((mask & 4) != 0) {
            checked = checkboxState.checked;
        }
        boolean newChecked = checked;
        if ((mask & 8) != 0) {
            shakeCount = checkboxState.shakeCount;
        }
        checkboxState.getClass();
        return new CheckboxState(visible, text, newChecked, shakeCount);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckboxState)) {
            return false;
        } else {
            CheckboxState checkboxState = (CheckboxState) other;
            if (this.visible != checkboxState.visible) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, checkboxState.text)) {
                return false;
            } else if (this.checked != checkboxState.checked) {
                return false;
            } else {
                return this.shakeCount == checkboxState.shakeCount;
            }
        }
    }

    public final int hashCode() {
        final int result = Boolean.hashCode(this.visible) * 31;
        final DisplayableString text = this.text;
        final int result2 = (result + (text == null ? 0 : text.hashCode())) * 31;
        // Mixes visible, text (0 when null), checked and shakeCount with factor 31, covering the
        // same fields that equals compares.
        return Integer.hashCode(this.shakeCount) + HashCombiner.combineBoolean(result2, 31, this.checked);
    }

    @Override
    public final String toString() {
        return "CheckboxState(visible=" + this.visible + ", text=" + this.text + ", checked=" + this.checked + ", shakeCount=" + this.shakeCount + ")";
    }
}
