package toggle;

/**
 * The tile screen's state: a label and an enabled state, each null until first set.
 */
public final class ToggleState {
    public final LabelState label;
    public final EnabledState enabled;

    public ToggleState(LabelState label, EnabledState enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
