package toggle;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * The tile screen's paragraph text; animationState tells whether its container is shown animated.
 */
public final class LabelState implements ToggleChange {
    public final DisplayableString text;
    public final boolean animationState;

    public LabelState(DisplayableString text, boolean animationState) {
        this.text = text;
        this.animationState = animationState;
    }
}
