/*
 * Immutable text-field state: rich text, a selection packed into one long, and a composition that
 * this constructor always leaves null. The constructor keeps both selection ends within the text
 * bounds, and equality and hashing use all three fields. Class loading registers
 * TextFieldValueSaver and TextFieldValueRestorer as the pair that saves and restores it.
 */
package app.text;

import app.compose.state.HashUtils;

import saveable.SaverRegistry;

import runtime.Equality;

import richtext.AnnotatedString;
import richtext.TextRange;

import support.WorkerFactoryBase;

public final class TextFieldValue {

    public final AnnotatedString text;

    public final long selection;

    public final TextRange composition;

    public TextFieldValue(AnnotatedString annotatedString, long packedRange) {
        int i = TextRange.ZERO;
        this.text = annotatedString;
        int length = annotatedString.text.length();
        // The start sits in the high 32 bits and the end in the low 32: a packed value with high
        // part 3 and low part 7 gives m = 3 and m2 = 7.
        int m = (int) (packedRange >> 32);
        int coerceIn = WorkerFactoryBase.coerceIn(m, 0, length);
        int m2 = (int) (packedRange & 4294967295L);
        int coerceIn2 = WorkerFactoryBase.coerceIn(m2, 0, length);
        // The pair is repacked only when coerceIn, bounded by 0 and the text length, changes an
        // end; otherwise the caller's long is stored as given.
        if (coerceIn != m || coerceIn2 != m2) {
            packedRange = WorkerFactoryBase.packRange(coerceIn, coerceIn2);
        }
        this.selection = packedRange;
        this.composition = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        long j = textFieldValue.selection;
        int i = TextRange.ZERO;
        return this.selection == j && Equality.areEqual(this.composition, textFieldValue.composition) && Equality.areEqual(this.text, textFieldValue.text);
    }

    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        int i = TextRange.ZERO;
        // hashCode uses the same fields as equals, so equal values hash alike; a null composition
        // adds 0.
        int m = HashUtils.combineHash(this.selection, hashCode, 31);
        TextRange textRange = this.composition;
        return m + (textRange != null ? Long.hashCode(textRange.packedValue) : 0);
    }

    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + ((Object) TextRange.formatPacked(this.selection)) + ", composition=" + this.composition + ")";
    }

    static {
        // Runs once, when the class initialises.
        SaverRegistry.register(TextFieldValueSaver.saver, TextFieldValueRestorer.restorer);
    }
}
