/*
 * Draw-behind lambda that fills the draw area with a color blended between two intro pages,
 * according to how far the pager has scrolled. On each draw it reads the current page offset and
 * picks the adjacent page pair from the target and current pages. It then interpolates their
 * colors, falling back on backgroundColor.
 */
package onboarding;

import app.canvas.DrawScope;
import common.AppHelpers;
import core.Pair;
import core.Unit;
import functions.Function1;
import internal.Intrinsics;
import model.IntroPage;
import model.IntroPages;
import pager.PagerState;
import pagerext.PagerExtensions;

public final class BackgroundDrawer implements Function1 {
    public final PagerState $pager;
    public final IntroPages $pageIds;
    public final long $backgroundColor;

    public BackgroundDrawer(PagerState pagerState, IntroPages pages, long backgroundColor) {
        this.$pager = pagerState;
        this.$pageIds = pages;
        this.$backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The DrawScope receiver must be non-null; null is rejected before any pager state is
        // read.
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        PagerState pager = this.$pager;
        float pageOffset = PagerExtensions.currentPageOffset(pager);
        Pair pagePair = AppHelpers.adjacentPages(pageOffset, pager.getTargetPage(), pager.getCurrentPage(), this.$pageIds);
        DrawScope.drawRectDefaults(0.0F, 126, AppHelpers.interpolateColor((IntroPage) pagePair.first, (IntroPage) pagePair.second, pageOffset, this.$backgroundColor), 0L, drawScope);
        return Unit.INSTANCE;
    }
}
