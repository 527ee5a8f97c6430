/*
 * Immutable IntroEvent carrying the page index that was scrolled to; two instances are equal when
 * their indexes match.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;

public final class ScrolledToPage implements IntroEvent {
    public final int pageIndex;

    public ScrolledToPage(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScrolledToPage)) {
            return false;
        } else {
            return this.pageIndex == ((ScrolledToPage) other).pageIndex;
        }
    }

    public final int hashCode() {
        // The hash is the page index, so ScrolledToPage(4) hashes to 4, consistent with equals.
        return Integer.hashCode(this.pageIndex);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("ScrolledToPage(pageIndex="), this.pageIndex, ")");
    }
}
