package tilestate;

/**
 * The "add tile" button: asks the system to add the quick-settings tile.
 */
public final class StartAction implements TileAction {
    public static final StartAction INSTANCE = new StartAction();

    private StartAction() {
    }
}
