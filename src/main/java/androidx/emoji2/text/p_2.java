package androidx.emoji2.text;

/**
 * R8-merged outlines under the name the code calls (no emoji2 class; R8 only placed them in this
 * package): s / t append the last int / boolean field and the closing text and build the string
 * (the end of the data classes' toString).
 */
public final class p_2 {
    private p_2() {
    }

    public static String s(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String t(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
