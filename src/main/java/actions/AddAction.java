package actions;

/**
 * The "add action" button row of the click-actions list; enabled is false while no more actions
 * may be added.
 */
public final class AddAction extends ClickAction {
    public final long id;
    public final boolean enabled;

    public AddAction(long id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AddAction && ((AddAction) obj).id == id && ((AddAction) obj).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "AddAction(id=" + id + ", enabled=" + enabled + ")";
    }
}
