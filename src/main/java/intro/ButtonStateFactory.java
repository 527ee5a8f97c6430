package intro;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * Builds the button a page shows for its action (open settings, allow ...).
 */
public final class ButtonStateFactory {
    private ButtonStateFactory() {
    }

    /** A visible, enabled button with this text and no hint. */
    public static ButtonState create(DisplayableString text) {
        return new ButtonState(true, text, true, null, false, false, false, 0);
    }
}
