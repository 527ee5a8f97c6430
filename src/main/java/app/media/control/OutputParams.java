/*
 * Holds one PlaybackAction, and its equality, hash and text come from that action alone.
 */
package app.media.control;

public final class OutputParams {
    public final PlaybackAction action;

    public OutputParams(PlaybackAction outputAction) {
        this.action = outputAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputParams)) {
            return false;
        }
        OutputParams outputParams = (OutputParams) obj;
        // != compares references, so two instances are equal only when they hold the same
        // PlaybackAction object.
        if (this.action != outputParams.action) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.action.hashCode();
    }

    public final String toString() {
        return "OutputParams(action=" + this.action + ")";
    }
}
