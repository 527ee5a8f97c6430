package tilestate;

/**
 * The pro-version card: opens the billing screen.
 */
public final class StopAction implements TileAction {
    public static final StopAction INSTANCE = new StopAction();

    private StopAction() {
    }
}
