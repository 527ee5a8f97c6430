package hashing;

/**
 * The hashCode folding steps of Kotlin data classes: adds one field's hash to the running hash
 * and multiplies by the multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return addBoolean(hash, multiplier, value);
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return addBoolean(hash, multiplier, value);
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }
}
