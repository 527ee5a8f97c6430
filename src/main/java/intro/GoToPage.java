/*
 * Immutable UiEvent, not an IntroEvent, carrying a target page index; two instances are equal when
 * their indexes match.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;
import app.ui.UiEvent;

public final class GoToPage implements UiEvent {
    public final int index;

    public GoToPage(int index) {
        this.index = index;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoToPage)) {
            return false;
        } else {
            return this.index == ((GoToPage) other).index;
        }
    }

    public final int hashCode() {
        // The hash is the index itself, so GoToPage(3) hashes to 3.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("GoToPage(index="), this.index, ")");
    }
}
