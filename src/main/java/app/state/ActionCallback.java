package app.state;

/**
 * The action of a snackbar button (ActionItem): a runs it when the button is tapped.
 */
public interface ActionCallback {
    void a();
}
