/*
 * Immutable IntroEvent naming the page index whose action button was clicked; instances with the
 * same index are equal.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;

public final class PageButtonClicked implements IntroEvent {
    public final int pageIndex;

    public PageButtonClicked(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PageButtonClicked)) {
            return false;
        } else {
            return this.pageIndex == ((PageButtonClicked) other).pageIndex;
        }
    }

    public final int hashCode() {
        // The hash is the page index, so PageButtonClicked(0) hashes to 0, in step with equals.
        return Integer.hashCode(this.pageIndex);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("PageButtonClicked(pageIndex="), this.pageIndex, ")");
    }
}
