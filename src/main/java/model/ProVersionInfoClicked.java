/*
 * A stateless event with a shared instance. Every ProVersionInfoClicked equals every other, and
 * all share the class's hash, so any instance can stand for the tap.
 */
package model;

/**
 * The pro banner was tapped (opens the billing screen).
 */
public final class ProVersionInfoClicked implements ViewAction {
    public static final ProVersionInfoClicked INSTANCE = new ProVersionInfoClicked();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ProVersionInfoClicked;
    }

    @Override
    public final int hashCode() {
        return ProVersionInfoClicked.class.hashCode();
    }

    @Override
    public final String toString() {
        return "ProVersionInfoClicked";
    }
}
