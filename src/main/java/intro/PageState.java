/*
 * Immutable description of one intro page: its id, image resource, title and description texts,
 * nested ButtonState and CheckboxState, and flags for the back and next buttons, navigation and
 * styling. The mask constructor fills in defaults, and copy swaps only the button, checkbox and
 * canGoForward parts. equals and hashCode span all twelve fields, so a change in a nested state,
 * such as a raised shake counter, makes the whole page unequal.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;
import app.zaldevik.volumee.utils.string.DisplayableString;
import text.ResDisplayableString;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class PageState {

    /**
     * hashCode dereferences this field, as it does title and description, so all three must be
     * non-null before a PageState is hashed or copied.
     */
    public final String id;
    public final int imageResourceId;
    public final DisplayableString title;
    public final DisplayableString description;
    public final ButtonState buttonState;
    public final CheckboxState checkboxState;
    public final boolean backButtonVisible;
    public final boolean nextButtonVisible;
    public final boolean canGoBackward;
    public final boolean canGoForward;
    public final boolean hasFinishIconOnNextButton;
    public final boolean hasBackgroundAccentColor;

    public PageState(String id, int imageResourceId, DisplayableString title, DisplayableString description, ButtonState buttonState, CheckboxState checkboxState, boolean backButtonVisible, boolean nextButtonVisible, boolean canGoBackward, boolean canGoForward, boolean hasFinishIconOnNextButton, boolean hasBackgroundAccentColor) {
        // Only the two nested states are null-checked here; the id and texts are checked by copy
        // instead.
        Intrinsics.checkNotNullParameter(buttonState, "buttonState");
        Intrinsics.checkNotNullParameter(checkboxState, "checkboxState");
        this.id = id;
        this.imageResourceId = imageResourceId;
        this.title = title;
        this.description = description;
        this.buttonState = buttonState;
        this.checkboxState = checkboxState;
        this.backButtonVisible = backButtonVisible;
        this.nextButtonVisible = nextButtonVisible;
        this.canGoBackward = canGoBackward;
        this.canGoForward = canGoForward;
        this.hasFinishIconOnNextButton = hasFinishIconOnNextButton;
        this.hasBackgroundAccentColor = hasBackgroundAccentColor;
    }

    /**
     * The mask bits select defaults. Bit 16 swaps in a hidden ButtonState (mask 255) and bit 32 a
     * hidden CheckboxState (mask 15). backButtonVisible is true only when bit 64 is set, and
     * nextButtonVisible and canGoBackward are always true. Bit 512 forces canGoForward to true,
     * and bits 1024 and 2048 turn off the finish icon and the accent background. For example, mask
     * 48 gives hidden controls, no back button, and the finish icon and accent on.
     */
    public PageState(String id, int imageResourceId, ResDisplayableString title, ResDisplayableString description, ButtonState buttonState, CheckboxState checkboxState, boolean canGoForward, int mask) {
        this(id, imageResourceId, title, description, (mask & 16) != 0 ? new ButtonState(null, 255) : buttonState, (mask & 32) != 0 ? new CheckboxState(null, 15) : checkboxState,
                (mask & 64) != 0, true, true, (mask & 512) != 0 ? true : canGoForward, (mask & 1024) == 0, (mask & 2048) == 0);
    }

    /**
     * Only buttonState, checkboxState and canGoForward can change, and bits 16, 32 and 512 keep
     * the source's value for each. Mask 560 (16+32+512) therefore returns an equal copy, while
     * mask 544 (32+512) replaces just the button state.
     */
    public static PageState copy(PageState pageState, ButtonState buttonState, CheckboxState checkboxState, boolean canGoForward, int mask) {
        String id = pageState.id;
        int imageResourceId = pageState.imageResourceId;
        DisplayableString title = pageState.title;
        DisplayableString description = pageState.description;
        if ((mask & 16) != 0) {
            buttonState = pageState.buttonState;
        }
        if ((mask & 32) != 0) {
            checkboxState = pageState.checkboxState;
        }
        boolean backButtonVisible = pageState.backButtonVisible;
        boolean nextButtonVisible = pageState.nextButtonVisible;
        boolean canGoBackward = pageState.canGoBackward;
        if ((mask & 512) != 0) {
            canGoForward = pageState.canGoForward;
        }
        boolean hasFinishIconOnNextButton = pageState.hasFinishIconOnNextButton;
        boolean hasBackgroundAccentColor = pageState.hasBackgroundAccentColor;
        pageState.getClass();
        // Rejects a null id, title or description carried over from the source, and a null
        // replacement state, before construction.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(buttonState, "buttonState");
        Intrinsics.checkNotNullParameter(checkboxState, "checkboxState");
        return new PageState(id, imageResourceId, title, description, buttonState, checkboxState, backButtonVisible, nextButtonVisible, canGoBackward, canGoForward, hasFinishIconOnNextButton, hasBackgroundAccentColor);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageState) {
                PageState pageState = (PageState) other;
                // Fields are compared in declaration order and the check stops at the first
                // mismatch; the last two flags are checked in the return below.
                if (Intrinsics.areEqual(this.id, pageState.id) && this.imageResourceId == pageState.imageResourceId && Intrinsics.areEqual(this.title, pageState.title) && Intrinsics.areEqual(this.description, pageState.description)
                        && Intrinsics.areEqual(this.buttonState, pageState.buttonState) && Intrinsics.areEqual(this.checkboxState, pageState.checkboxState) && this.backButtonVisible == pageState.backButtonVisible
                        && this.nextButtonVisible == pageState.nextButtonVisible && this.canGoBackward == pageState.canGoBackward && this.canGoForward == pageState.canGoForward) {
                    return this.hasFinishIconOnNextButton == pageState.hasFinishIconOnNextButton && this.hasBackgroundAccentColor == pageState.hasBackgroundAccentColor;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the fields in declaration order with factor 31, calling hashCode directly on the
        // id, both texts and both nested states, so none of these may be null.
        final int result = this.id.hashCode() * 31;
        final int result3 = HashCombiner.combineInt(this.imageResourceId, result, 31);
        final int result4 = (this.title.hashCode() + result3) * 31;
        final int result5 = (this.description.hashCode() + result4) * 31;
        final int result6 = (this.buttonState.hashCode() + result5) * 31;
        final int result7 = (this.checkboxState.hashCode() + result6) * 31;
        final int result8 = HashCombiner.combineBoolean(result7, 31, this.backButtonVisible);
        final boolean result9 = this.nextButtonVisible;
        final boolean result10 = this.canGoBackward;
        final boolean result11 = this.canGoForward;
        final boolean result12 = this.hasFinishIconOnNextButton;
        final boolean result13 = this.hasBackgroundAccentColor;
        final int result14 = HashCombiner.combineBoolean(HashCombiner.combineBoolean(result8, 31, result9), 31, result10);
        final int result15 = HashCombiner.combineBoolean(HashCombiner.combineBoolean(result14, 31, result11), 31, result12);
        // The last flag is added without a further multiply, as the shake counters are in
        // ButtonState and CheckboxState.
        return Boolean.hashCode(result13) + result15;
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendBooleanAndBuild(new StringBuilder("PageState(id=").append(this.id).append(", imageResourceId=")
                .append(this.imageResourceId).append(", title=").append(this.title).append(", description=").append(this.description)
                .append(", buttonState=").append(this.buttonState).append(", checkboxState=").append(this.checkboxState)
                .append(", backButtonVisible=").append(this.backButtonVisible)
                .append(", nextButtonVisible=").append(this.nextButtonVisible).append(", canGoBackward=")
                .append(this.canGoBackward).append(", canGoForward=").append(this.canGoForward)
                .append(", hasFinishIconOnNextButton=").append(this.hasFinishIconOnNextButton)
                .append(", hasBackgroundAccentColor="), this.hasBackgroundAccentColor, ")");
    }
}
