package androidx.emoji2.text;

/**
 * The last steps of the app's toString methods: append the last field and the closing text, then
 * build the string.
 */
public final class StringBuilderOutline {
    private StringBuilderOutline() {
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendBooleanAndBuild(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
