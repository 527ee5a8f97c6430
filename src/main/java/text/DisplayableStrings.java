/*
 * Holds one shared EmptyDisplayableString, created during class initialization, and a singleton
 * instance.
 */
package text;

public final class DisplayableStrings {
    public static final EmptyDisplayableString empty;
    public static final DisplayableStrings instance = new DisplayableStrings();

    static {
        empty = new EmptyDisplayableString();
    }

}
