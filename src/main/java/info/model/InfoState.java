package info.model;

/** The info screen's state: it has nothing that changes, so there is one. */
public final class InfoState {
    public static final InfoState INSTANCE = new InfoState();

    private InfoState() {
    }

    @Override
    public String toString() {
        return "InfoState";
    }
}
