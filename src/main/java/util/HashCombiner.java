package util;

/**
 * The hashCode steps of the app's value classes, shared by their hashCode methods: each folds one
 * more field into the running hash and multiplies by the factor for the next field.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (hash + value's hash) * factor, for a boolean field. */
    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** (hash + value's hash) * factor, for an int field. */
    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
