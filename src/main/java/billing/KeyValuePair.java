/*
 * Immutable key and value taken from a KeyValueSource at construction.
 */
package billing;

import entries.KeyValueSource;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(KeyValueSource source) {
        this.key = source.key;
        this.value = source.value;
    }
}
