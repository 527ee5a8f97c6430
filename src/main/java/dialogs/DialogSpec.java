/*
 * Immutable value describing one dialog. Equality and hashing cover all five fields, so two specs
 * with the same id but different texts are not equal.
 */
package dialogs;

import app.zaldevik.volumee.utils.string.DisplayableString;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bottom sheet dialog of the intro: its id (reported back with the button events), title,
 * message and the texts of its confirm and cancel buttons.
 */
public final class DialogSpec {
    public final String id;
    public final DisplayableString title;
    public final DisplayableString message;
    public final DisplayableString positiveButton;
    public final DisplayableString negativeButton;

    public DialogSpec(String id, DisplayableString title, DisplayableString message, DisplayableString positiveButton, DisplayableString negativeButton) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Callers match button events back to a dialog by this id.
     */
    public final String getId() {
        return this.id;
    }

    /**
     * Each comparison goes through Intrinsics.areEqual, which treats two nulls as equal, so two
     * specs with all fields null are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogSpec)) {
            return false;
        }
        DialogSpec spec = (DialogSpec) other;
        return Intrinsics.areEqual(this.id, spec.id) && Intrinsics.areEqual(this.title, spec.title) && Intrinsics.areEqual(this.message, spec.message)
                && Intrinsics.areEqual(this.positiveButton, spec.positiveButton) && Intrinsics.areEqual(this.negativeButton, spec.negativeButton);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain, and null fields add 0, matching equals. For example,
        // with only id set and its hash h, the result is h * 31^4 = h * 923521.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.positiveButton == null ? 0 : this.positiveButton.hashCode());
        return result * 31 + (this.negativeButton == null ? 0 : this.negativeButton.hashCode());
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order.
        return "DialogSpec(id=" + this.id + ", title=" + this.title + ", message=" + this.message + ", positiveButton=" + this.positiveButton + ", negativeButton=" + this.negativeButton + ")";
    }
}
