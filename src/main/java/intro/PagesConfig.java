/*
 * Immutable IntroChange listing the intro's pages plus back and next button shake counters, with
 * value equality over the list and both counters. copy rebuilds it field by field under a
 * keep-mask.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class PagesConfig implements IntroChange {

    /**
     * Compared and hashed through the List's own equals and hashCode, so two configs with equal
     * pages in the same order are equal. The list must be non-null for hashCode.
     */
    public final List<PageState> pages;

    public final int backButtonShakeCount;
    public final int nextButtonShakeCount;

    public PagesConfig(List list, int backButtonShakeCount, int nextButtonShakeCount) {
        this.pages = list;
        this.backButtonShakeCount = backButtonShakeCount;
        this.nextButtonShakeCount = nextButtonShakeCount;
    }

    /**
     * Bit 1 keeps the source pages, bit 2 its backButtonShakeCount and bit 4 its
     * nextButtonShakeCount. Mask 5 therefore replaces only the back counter, for example with the
     * old value plus one.
     */
    public static PagesConfig copy(PagesConfig pagesConfig, ArrayList pages, int backButtonShakeCount, int nextButtonShakeCount, int mask) {
        List newPages = (mask & 1) != 0 ? pagesConfig.pages : pages;
        if ((mask & 2) != 0) {
            backButtonShakeCount = pagesConfig.backButtonShakeCount;
        }
        if ((mask & 4) != 0) {
            nextButtonShakeCount = pagesConfig.nextButtonShakeCount;
        }
        pagesConfig.getClass();
        return new PagesConfig(newPages, backButtonShakeCount, nextButtonShakeCount);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PagesConfig)) {
            return false;
        } else {
            PagesConfig pagesConfig = (PagesConfig) other;
            if (!Intrinsics.areEqual(this.pages, pagesConfig.pages)) {
                return false;
            } else if (this.backButtonShakeCount != pagesConfig.backButtonShakeCount) {
                return false;
            } else {
                return this.nextButtonShakeCount == pagesConfig.nextButtonShakeCount;
            }
        }
    }

    public final int hashCode() {
        // Combines the list hash with both counters using factor 31; a null pages list throws
        // here.
        return Integer.hashCode(this.nextButtonShakeCount) + HashCombiner.combineInt(this.backButtonShakeCount, this.pages.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("PagesConfig(pages=").append(this.pages)
                .append(", backButtonShakeCount=").append(this.backButtonShakeCount).append(", nextButtonShakeCount="), this.nextButtonShakeCount, ")");
    }
}
