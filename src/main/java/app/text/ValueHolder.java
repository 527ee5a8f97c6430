/*
 * Mutable box for one Object; the no-argument constructor leaves value null.
 */
package app.text;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder() {
    }
}
