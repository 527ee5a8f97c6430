/*
 * Saves a TextFieldValue as a list of two entries, text first and then selection, each put into
 * saveable form by its own saver; TextFieldValueRestorer reads them back from the same positions.
 */
package app.text;

import saveable.SaverScope;

import runtime.Equality;
import runtime.Lambda;

import com.google.android.gms.internal.measurement.C1_2;

import richtext.SaversKt;
import richtext.TextRange;

import functions.Function2;

public final class TextFieldValueSaver extends Lambda implements Function2 {

    public static final TextFieldValueSaver saver = new TextFieldValueSaver(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope Saver = (SaverScope) obj;
        TextFieldValue textFieldValue = (TextFieldValue) obj2;
        Equality.checkNotNullParameter(Saver, "$this$Saver");
        Equality.checkNotNullParameter(textFieldValue, "it");
        // The packed selection long is wrapped in a TextRange so TextRangeSaver can take it;
        // composition is not saved.
        return C1_2.o(new Object[]{SaversKt.save(textFieldValue.text, SaversKt.AnnotatedStringSaver, Saver), SaversKt.save(new TextRange(textFieldValue.selection), SaversKt.TextRangeSaver, Saver)});
    }

    public TextFieldValueSaver(int i) {
        super(i);
    }
}
