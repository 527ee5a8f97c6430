package app.compose.state;

/**
 * Merged string-building helpers the data classes' toString/hashCode call (R8 merged them into one
 * holder). Each member does what its name says.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends value and then suffix to sb and returns the whole text. */
    public static String appendString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** (hash + value's hash) * multiplier, for a long field. */
    public static int combine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Kotlin's string template prefix + value (ActionTask: the key URI of an alias). */
    public static String prefixWith(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the class name to sb and returns the text (PrimitiveRegistry's messages). */
    public static String appendClassName(Class<?> type, StringBuilder sb) {
        return sb.append(type.getName()).toString();
    }

    /** (hash + value's hash) * multiplier, for a non-null object field. */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** (hash + value's hash) * multiplier, for a long field (ShortClickAction's name for combine). */
    public static int addLong(long value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    /** Kotlin's string template prefix + value + suffix. */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Same as combine(long, int, int): (hash + value's hash) * multiplier. */
    public static int combineLong(long value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    /** Same as combine(int, int, Object): (hash + value's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return combine(hash, multiplier, value);
    }

    /** Same as appendString: appends value and suffix and returns the text. */
    public static String appendAndClose(StringBuilder sb, String value, String suffix) {
        return appendString(sb, value, suffix);
    }

    /** Kotlin's string template prefix + value + suffix, for an int value. */
    public static String join(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
