package toggle;

/**
 * A partial change of a ToggleState (the tile screen's state): a new label or a new enabled state.
 */
public interface ToggleChange {
}
