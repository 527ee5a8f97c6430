/*
 * Three fixed singleton ClickType markers, compared by identity because the class defines no
 * equals.
 */
package trigger;

public final class ActionKind implements ActionKindMarker {
    public static final ActionKind FIRST = new ActionKind();
    public static final ActionKind SECOND = new ActionKind();
    public static final ActionKind THIRD = new ActionKind();
}
