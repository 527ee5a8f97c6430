package info.model;

/** A notification permission was denied: the screen shows the snackbar that leads to the settings. */
public final class InfoMessageRequested implements InfoIntent {
    public static final InfoMessageRequested INSTANCE = new InfoMessageRequested();

    private InfoMessageRequested() {
    }

    @Override
    public String toString() {
        return "InfoMessageRequested";
    }
}
