/*
 * Computes an offset that follows pager scrolling. It maps the current page and its neighbour in
 * the scroll direction through the size function and interpolates between them by the fractional
 * page offset. The result is bounded to the page range, then scaled by spacing plus padding.
 */
package app.ui.search;

import com.google.android.gms.internal.measurement.e2_2;

import app.pager.q_2;

public final class PageOffsetCalculator implements Q7.c_2 {
    public final Q7.c_2 sizeFunction;
    public final q_2 pagerState;
    public final int pageCount;
    public final int spacing;
    public final int padding;

    public PageOffsetCalculator(Q7.c_2 sizeFunction, q_2 pagerState, int pageCount, int spacing, int padding) {
        this.sizeFunction = sizeFunction;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj) {
        R7.j_2.f((H0.b_2) obj, "$this$offset");
        q_2 pagerState = this.pagerState;
        Integer currentPage = pagerState.c();
        Q7.c_2 sizeFunction = this.sizeFunction;
        int position = ((Number) sizeFunction.invoke(currentPage)).intValue();
        float pageOffset = pagerState.a();
        // signum picks the neighbour in the scroll direction. With an offset of 0, signum is 0,
        // the neighbour is the current page and distance is 0.
        float distance = ((Number) sizeFunction.invoke(pagerState.c() + (int) Math.signum(pageOffset))).intValue() - position;
        // Example: the current page maps to 2, the neighbour maps to 3 and the offset is 0.4, so
        // the result is 0.4 * 1 + 2 = 2.4.
        float scrollPosition = Math.abs(pageOffset) * distance + position;
        int lastIndex = this.pageCount - 1;
        // The bounds passed are 0 and pageCount - 1. The upper bound is floored at 0, so a
        // pageCount of 0 passes 0 for both.
        float clampedPosition = Z4.g_2.i(scrollPosition, 0.0f, lastIndex < 0 ? 0 : lastIndex);
        // The product is truncated to int. With spacing 10, padding 4 and the example's 2.4, the
        // value is 14 * 2.4 = 33.6, which becomes 33.
        long offset = e2_2.b((int) ((this.spacing + padding) * clampedPosition), 0);
        return new H0.g_2(offset);
    }
}
