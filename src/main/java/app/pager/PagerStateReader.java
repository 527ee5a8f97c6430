/*
 * Zero-argument readers that derive one value each from the pager state, chosen by `mode`. Mode 0
 * returns whether a scroll is in progress, and mode 1 returns the most visible page's index, or
 * null if none is visible. Mode 2 returns how far the current page is shifted, as a fraction of
 * page size plus spacing, limited to ±0.5. Any other mode returns the total item count from the
 * list layout.
 */
package app.pager;

import java.util.List;
import java.util.ListIterator;

import functions.Function0;

import intrinsics.Lambda;

import lazy.LazyListItemInfo;

import numbers.NumberUtils;

public final class PagerStateReader extends Lambda implements Function0 {
    // selects which value of the pager state is read
    public final int mode;
    public final PagerState state;

    public PagerStateReader(PagerState state, int mode) {
        super(0);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Returns a boxed Boolean taken from the underlying scrollable state.
                return this.state.lazyListState.scrollableState.isScrollInProgress();
            case 1:
                {
                    LazyListItemInfo item = this.state.getMostVisiblePage();
                    // Null rather than -1 when no page is visible, so callers must handle an
                    // absent index.
                    return item != null ? Integer.valueOf(item.index) : null;
                }
            case 2:
                {
                    PagerState state = this.state;
                    List list = state.lazyListState.getLayoutInfo().getVisibleItemsInfo();
                    // The iterator starts past the last element so that `previous` walks the list
                    // backwards.
                    ListIterator iterator = list.listIterator(list.size());
                    Object candidate;
                    // searches the visible items from the end for the current page
                    do {
                        if (!iterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.previous();
                    } while (((LazyListItemInfo) candidate).index != state.getCurrentPage());
                    // Null when the current page is not among the visible items; the result is
                    // then 0.
                    LazyListItemInfo current = (LazyListItemInfo) candidate;
                    // The fraction is -offset / (spacing + size). Example: offset -150, size 600
                    // and spacing 0 give 0.25; offset -400 gives 0.667, which is clamped to 0.5.
                    return current != null
                            ? NumberUtils.coerceIn((float) -current.offset
                                    / (((Number) state.itemSpacingState.getValue()).intValue() + current.size), -0.5F, 0.5F)
                            : 0.0F;
                }
            default:
                // Counts every item in the layout, not only those visible.
                return this.state.lazyListState.getLayoutInfo().getTotalItemsCount();
        }
    }
}
