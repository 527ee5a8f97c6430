/*
 * A nested scroll connection attached to each pager page that, after inner content has scrolled or
 * flung, can claim the horizontal motion left over so it is not passed on to outer scrollables.
 * Vertical leftovers are never claimed, and the `consumeHorizontal` flag turns the horizontal
 * claim on or off.
 */
package app.pager;

import continuation.ContinuationImpl;

import geometry.Offset;

import intrinsics.FunctionHelper;

import nested.NestedScrollConnection;

import numbers.NumberUtils;

import unit.Velocity;

import velocity.VelocityUtils;

public final class PagerNestedScrollConnection implements NestedScrollConnection {
    public final boolean consumeHorizontal;
    public final PagerState pagerState;

    public PagerNestedScrollConnection(boolean consumeHorizontal, PagerState pagerState) {
        FunctionHelper.checkNotNull(pagerState, "pagerState");
        this.consumeHorizontal = consumeHorizontal;
        this.pagerState = pagerState;
    }

    @Override
    public final Object onPostFling(long consumed, long available, ContinuationImpl continuation) {
        // once the page has settled, the remaining velocity is taken up
        long velocity = pagerState.getCurrentPageOffset() == 0.0F
                ? VelocityUtils.velocityOf(consumeHorizontal ? Velocity.getX(available) : 0.0F, 0.0F)
                : Velocity.ZERO;
        // Example: leftover velocity (1200, -300) with the page settled and consumeHorizontal true
        // gives (1200, 0); a page offset of 0.2 gives zero, so the whole leftover fling passes on.
        return new Velocity(velocity);
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        // The leftover is taken only for source value 2; any other source returns zero, so the
        // leftover stays available to the parent.
        if (source == 2) {
            // Example: leftover (30, -5) with consumeHorizontal true returns (30, 0); with false
            // it returns (0, 0).
            return NumberUtils.offsetOf(consumeHorizontal ? Offset.getX(available) : 0.0F, 0.0F);
        }
        return Offset.ZERO;
    }
}
