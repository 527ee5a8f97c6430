/*
 * Returns whatever g_2.B gives for the pager state and two boolean page values. The two pages are
 * looked up in the page list through g_2.F and g_2.G, and each one's l value is read.
 */
package app.ui.search;

import java.util.ArrayList;

import app.pager.q_2;
import n3.f_2;
import n3.d_2;

import Z4.g_2;

public final class PagerEnabledCheck implements Q7.a_2 {
    public final q_2 pagerState;
    public final f_2 pageData;

    public PagerEnabledCheck(q_2 pagerState, f_2 pageData) {
        this.pagerState = pagerState;
        this.pageData = pageData;
    }

    @Override
    public final Object invoke() {
        ArrayList pages = this.pageData.a;
        q_2 pagerState = this.pagerState;
        R7.j_2.f(pagerState, "<this>");
        Object first = g_2.F(pagerState, pages);
        Object second = g_2.G(pagerState, pages);
        d_2 firstPage = (d_2) first;
        // A null lookup counts as false rather than failing, so g_2.B is still called when a page
        // is not found.
        boolean firstValue = firstPage != null ? ((Boolean) firstPage.l.getValue()).booleanValue() : false;
        d_2 secondPage = (d_2) second;
        return g_2.B(pagerState, firstValue, secondPage != null ? ((Boolean) secondPage.l.getValue()).booleanValue() : false);
    }
}
