/*
 * Immutable description of a page's action button: visibility, label, enabled flag, a hint with
 * its own visibility and error or success flags, and a shake counter. The short constructor and
 * copy take a bit mask that says which arguments to ignore in favour of defaults or existing
 * values. equals and hashCode cover all eight fields, so any change, including a raised shake
 * counter, gives an unequal state.
 */
package intro;

import app.zaldevik.volumee.utils.string.DisplayableString;
import text.ResDisplayableString;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class ButtonState {
    public final boolean visible;
    public final DisplayableString text;
    public final boolean enabled;

    public final DisplayableString hint;

    public final boolean hintVisible;

    public final boolean hintIsError;

    public final boolean hintIsSuccess;

    /**
     * This counter is part of equality, so raising it by one makes a state unequal to the previous
     * one even when nothing else changed.
     */
    public final int shakeCount;

    /**
     * Bit 1 hides the button, bit 2 sets the text to null and bit 4 disables it. The hint is null,
     * its flags are false and shakeCount is 0. For example, mask 255, as used by PageState, gives
     * an invisible, text-less, disabled button.
     */
    public ButtonState(ResDisplayableString resDisplayableString, int mask) {
        this((mask & 1) == 0, (mask & 2) != 0 ? null : resDisplayableString, (mask & 4) == 0, null, false, false, false, 0);
    }

    public ButtonState(boolean visible, DisplayableString text, boolean enabled, DisplayableString hint, boolean hintVisible, boolean hintIsError, boolean hintIsSuccess, int shakeCount) {
        this.visible = visible;
        this.text = text;
        this.enabled = enabled;
        this.hint = hint;
        this.hintVisible = hintVisible;
        this.hintIsError = hintIsError;
        this.hintIsSuccess = hintIsSuccess;
        this.shakeCount = shakeCount;
    }

    /**
     * Always keeps visible and text from the source. Bits 4, 8, 16, 32, 64 and 128 keep, in turn,
     * the source's enabled, hint, hintVisible, hintIsError, hintIsSuccess and shakeCount instead
     * of the argument. For example, mask 124 replaces only shakeCount and keeps every other field.
     */
    public static ButtonState copy(ButtonState buttonState, boolean enabled, ResDisplayableString hint, boolean hintVisible, boolean hintIsError, boolean hintIsSuccess, int shakeCount, int mask) {
        boolean visible = buttonState.visible;
        DisplayableString text = buttonState.text;
        if ((mask & 4) != 0) {
            enabled = buttonState.enabled;
        }
        boolean newEnabled = enabled;
        DisplayableString newHint = (mask & 8) != 0 ? buttonState.hint : hint;
        boolean newHintVisible = (mask & 16) != 0 ? buttonState.hintVisible : hintVisible;
        boolean newHintIsError = (mask & 32) != 0 ? buttonState.hintIsError : hintIsError;
        boolean newHintIsSuccess = (mask & 64) != 0 ? buttonState.hintIsSuccess : hintIsSuccess;
        int newShakeCount = (mask & 128) != 0 ? buttonState.shakeCount : shakeCount;
        buttonState.getClass();
        return new ButtonState(visible, text, newEnabled, newHint, newHintVisible, newHintIsError, newHintIsSuccess, newShakeCount);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonState)) {
            return false;
        } else {
            ButtonState buttonState = (ButtonState) other;
            if (this.visible != buttonState.visible) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, buttonState.text)) {
                return false;
            } else if (this.enabled != buttonState.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.hint, buttonState.hint)) {
                return false;
            } else if (this.hintVisible != buttonState.hintVisible) {
                return false;
            } else if (this.hintIsError != buttonState.hintIsError) {
                return false;
            } else if (this.hintIsSuccess != buttonState.hintIsSuccess) {
                return false;
            } else {
                return this.shakeCount == buttonState.shakeCount;
            }
        }
    }

    /**
     * Folds the fields with factor 31 in the same order that equals compares them, and treats a
     * null text or hint as 0.
     */
    public final int hashCode() {
        final int result = Boolean.hashCode(this.visible) * 31;
        final DisplayableString text = this.text;
        final int result1 = (result + (text == null ? 0 : text.hashCode())) * 31;
        final int result2 = HashCombiner.combineBoolean(result1, 31, this.enabled);
        final DisplayableString hint = this.hint;
        final int result3 = result2 + (hint != null ? hint.hashCode() : 0);
        return Integer.hashCode(this.shakeCount) + HashCombiner.combineBoolean(HashCombiner.combineBoolean(HashCombiner.combineBoolean(result3 * 31, 31, this.hintVisible), 31, this.hintIsError), 31, this.hintIsSuccess);
    }

    @Override
    public final String toString() {
        return "ButtonState(visible=" + this.visible + ", text=" + this.text + ", enabled=" + this.enabled + ", hint=" + this.hint + ", hintVisible=" + this.hintVisible + ", hintIsError=" + this.hintIsError + ", hintIsSuccess=" + this.hintIsSuccess + ", shakeCount=" + this.shakeCount + ")";
    }
}
