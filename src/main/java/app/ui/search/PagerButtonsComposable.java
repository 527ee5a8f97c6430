/*
 * Stores every argument of a pager buttons call so that the call can be replayed later with only a
 * composer. q unboxes the changed value and discards it. It then forwards the stored state,
 * actions, modifier, flags, offset function and paddings to a.a_2.c, followed by the composer and
 * a fixed int.
 */
package app.ui.search;

import I.z_2;

import app.pager.q_2;

public final class PagerButtonsComposable implements Q7.e_2 {
    public final float endPadding;
    public final float bottomPadding;
    public final Q7.a_2 nextAction;
    public final q_2 pagerState;
    public final Q7.a_2 previousAction;
    public final U.l_2 modifier;
    public final int flags;
    public final Q7.c_2 offsetFunction;
    public final float startPadding;

    public PagerButtonsComposable(q_2 pagerState, Q7.a_2 previousAction, Q7.a_2 nextAction, U.l_2 modifier, int flags, Q7.c_2 offsetFunction, float startPadding, float endPadding, float bottomPadding, int ignoredFlags) {
        this.pagerState = pagerState;
        this.previousAction = previousAction;
        this.nextAction = nextAction;
        this.modifier = modifier;
        this.flags = flags;
        this.offsetFunction = offsetFunction;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Arguments go out in constructor order. Any reordering of fields or parameters must still
        // match the order a.a_2.c expects.
        a.a_2.c(this.pagerState, this.previousAction, this.nextAction, this.modifier, this.flags, this.offsetFunction, this.startPadding, this.endPadding, this.bottomPadding, (z_2) composerArg, 114819073);
        return C7.t_2.a;
    }
}
