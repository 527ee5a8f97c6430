/*
 * A single lambda class whose variant field decides what each shared instance does. restorer
 * rebuilds a TextFieldValue from the two-entry list that TextFieldValueSaver writes. checker only
 * requires its list argument to be non-null and returns Unit.
 */
package app.text;

import saveable.SaverConverter;

import runtime.Equality;
import runtime.Lambda;

import java.util.List;

import richtext.AnnotatedString;
import richtext.SaversKt;
import richtext.TextRange;

import core.Unit;

import functions.Function1;

public final class TextFieldValueRestorer extends Lambda implements Function1 {

    public static final TextFieldValueRestorer restorer = new TextFieldValueRestorer(1, 0);

    public static final TextFieldValueRestorer checker = new TextFieldValueRestorer(1, 1);

    public static final TextFieldValueRestorer failing = new TextFieldValueRestorer(1, 2);

    public final int variant;

    public TextFieldValueRestorer(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                return restoreValue(obj);
            }
            case 1: {
                List list = (List) obj;
                Equality.checkNotNullParameter(list, "it");
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    private final TextFieldValue restoreValue(Object obj) {
        List list = (List) obj;
        Equality.checkNotNullParameter(list, "it");
        // Entry 0 holds the saved text and entry 1 the saved selection, matching the saver's
        // order; a list with fewer than two entries fails in get.
        Object obj2 = list.get(0);
        SaverConverter saverConverter = SaversKt.AnnotatedStringSaver;
        Boolean bool = Boolean.FALSE;
        // Boolean.FALSE and null both mean no saved value: they skip AnnotatedStringSaver and
        // become null, which then goes to checkNotNull.
        AnnotatedString annotatedString = (Equality.areEqual(obj2, bool) || obj2 == null) ? null : (AnnotatedString) saverConverter.restore.invoke(obj2);
        Equality.checkNotNull(annotatedString);
        Object obj3 = list.get(1);
        int i = TextRange.ZERO;
        SaverConverter saverConverter2 = SaversKt.TextRangeSaver;
        TextRange textRange = (Equality.areEqual(obj3, bool) || obj3 == null) ? null : (TextRange) saverConverter2.restore.invoke(obj3);
        Equality.checkNotNull(textRange);
        // The restored range passes through the TextFieldValue constructor again, so its ends are
        // checked against the restored text's length.
        return new TextFieldValue(annotatedString, textRange.packedValue);
    }
}
