/*
 * Block that forwards the state holder's current refreshEvent, as a single-element array, to
 * sendUiEvents. q creates a fresh copy via b with the given continuation, runs f once and returns
 * the same value f returns.
 */
package app.ui.anim;

import C6.u0_2;

import app.ui.UiEvent;

public final class RefreshCollector extends I7.i implements Q7.e_2 {
    public final MainStateHolder stateHolder;

    public RefreshCollector(MainStateHolder mainStateHolder, G7.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = mainStateHolder;
    }

    @Override
    public final G7.d_2 b(G7.d_2 continuation, Object obj) {
        return new RefreshCollector(this.stateHolder, continuation);
    }

    @Override
    public final Object f(Object obj) {
        H7.a_2 coroutineSingletons = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        Object[] events = new UiEvent[1];
        // The event is fetched at run time, so a later change to refreshEvent is picked up by the
        // next run.
        events[0] = this.stateHolder.refreshEvent.getEvent();
        this.stateHolder.sendUiEvents((UiEvent[]) events);
        return C7.t_2.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // Callers pass the b8.v_2 value first and the continuation second.
        RefreshCollector refreshCollector = (RefreshCollector) b((G7.d_2) obj2, (b8.v_2) obj);
        C7.t_2 unit = C7.t_2.a;
        refreshCollector.f(unit);
        return unit;
    }
}
