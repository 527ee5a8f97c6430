/*
 * Holds the whole dashboard as seven immutable sections. reduce folds one partial update into a
 * new state, choosing the field to replace by the update's runtime type, and equals and hashCode
 * compare all seven sections so two identical states can be recognised.
 */
package state;

import base.ScreenState;

/**
 * The dashboard's state: one section per part of the screen. A null section leaves that part as it
 * is; a submitted section replaces the one of the same kind.
 */
public class PlayerState implements ScreenState {
    public final StatusState status;
    public final ToggleState toggle;
    public final PlayersState players;
    public final VolumeState volume;
    public final LabelState label;
    public final ListState list;
    public final TextState text;

    public PlayerState(StatusState status, ToggleState toggle, PlayersState players, VolumeState volume,
            LabelState label, ListState list, TextState text) {
        this.status = status;
        this.toggle = toggle;
        this.players = players;
        this.volume = volume;
        this.label = label;
        this.list = list;
        this.text = text;
    }

    /**
     * Copies this state with only the matching section swapped and never changes this instance;
     * for example, reducing ToggleState(true) into a state whose toggle is off yields a copy that
     * differs only in its toggle.
     */
    @Override
    public Object reduce(Object partialState) {
        if (partialState instanceof StatusState) {
            return new PlayerState((StatusState) partialState, toggle, players, volume, label, list, text);
        }
        if (partialState instanceof ToggleState) {
            return new PlayerState(status, (ToggleState) partialState, players, volume, label, list, text);
        }
        if (partialState instanceof PlayersState) {
            return new PlayerState(status, toggle, (PlayersState) partialState, volume, label, list, text);
        }
        if (partialState instanceof VolumeState) {
            return new PlayerState(status, toggle, players, (VolumeState) partialState, label, list, text);
        }
        if (partialState instanceof LabelState) {
            return new PlayerState(status, toggle, players, volume, (LabelState) partialState, list, text);
        }
        if (partialState instanceof ListState) {
            return new PlayerState(status, toggle, players, volume, label, (ListState) partialState, text);
        }
        if (partialState instanceof TextState) {
            return new PlayerState(status, toggle, players, volume, label, list, (TextState) partialState);
        }
        // A whole PlayerState replaces the current one outright, null sections included.
        if (partialState instanceof PlayerState) {
            return partialState;
        }
        // Reached by any other type and by null, since instanceof is false for null.
        throw new IllegalArgumentException("Not a dashboard section: " + partialState);
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, unlike the sections' exact-class checks, so null gives false and a
        // subclass may compare equal.
        if (!(obj instanceof PlayerState)) {
            return false;
        }
        PlayerState other = (PlayerState) obj;
        // Objects.equals lets sections be null; two states both missing a section agree on it.
        return java.util.Objects.equals(status, other.status) && java.util.Objects.equals(toggle, other.toggle)
                && java.util.Objects.equals(players, other.players) && java.util.Objects.equals(volume, other.volume)
                && java.util.Objects.equals(label, other.label) && java.util.Objects.equals(list, other.list)
                && java.util.Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal states' hashes equal.
        return java.util.Objects.hash(status, toggle, players, volume, label, list, text);
    }
}
