package toggle;

/**
 * Whether the tile screen's "add tile" button is shown (the system request needs API 33).
 */
public final class EnabledState implements ToggleChange {
    public final boolean visible;

    public EnabledState(boolean visible) {
        this.visible = visible;
    }
}
