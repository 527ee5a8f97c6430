package playersstate;

import java.util.Objects;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * The list header: its text (HTML) and whether its pro-version banner is shown (animated in when
 * true, out when false).
 */
public final class HeaderState implements PartialState {
    public final DisplayableString text;
    public final boolean animated;

    public HeaderState(DisplayableString text, boolean animated) {
        this.text = text;
        this.animated = animated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderState)) {
            return false;
        }
        HeaderState state = (HeaderState) other;
        return animated == state.animated && Objects.equals(text, state.text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text) * 31 + Boolean.hashCode(animated);
    }

    @Override
    public String toString() {
        return "HeaderState(text=" + text + ", animated=" + animated + ')';
    }
}
