/*
 * Wraps one app status with value equality, so sections over equal statuses compare and hash
 * alike.
 */
package state;

/** Dashboard section: the app status (service state and the two required accesses). */
public class StatusState {
    public final app.player.status.AppStatus appStatus;

    public StatusState(app.player.status.AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match; a subclass instance never equals this one.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        StatusState other = (StatusState) obj;
        // Delegates to AppStatus's own equals, with null equal only to null.
        return java.util.Objects.equals(appStatus, other.appStatus);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(appStatus);
    }

    @Override
    public String toString() {
        return "StatusState(" + "appStatus=" + appStatus + ")";
    }
}
