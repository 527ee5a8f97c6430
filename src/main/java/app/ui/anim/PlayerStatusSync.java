/*
 * Block that reads the current event from the state holder's playerStatusEvent and forwards it,
 * wrapped in a one-element array, to sendUiEvents. q makes a copy bound to the passed continuation
 * through b and runs f once.
 */
package app.ui.anim;

import C6.u0_2;

import app.ui.UiEvent;

public final class PlayerStatusSync extends I7.i implements Q7.e_2 {
    public final MainStateHolder stateHolder;

    public PlayerStatusSync(MainStateHolder mainStateHolder, G7.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = mainStateHolder;
    }

    @Override
    public final G7.d_2 b(G7.d_2 continuation, Object obj) {
        return new PlayerStatusSync(this.stateHolder, continuation);
    }

    @Override
    public final Object f(Object obj) {
        H7.a_2 coroutineSingletons = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        Object[] events = new UiEvent[1];
        // getEvent is read when f runs, not at construction, so the event sent is whatever
        // playerStatusEvent holds at that moment.
        events[0] = this.stateHolder.playerStatusEvent.getEvent();
        this.stateHolder.sendUiEvents((UiEvent[]) events);
        return C7.t_2.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // The first argument is cast to b8.v_2 and the second to the continuation type.
        PlayerStatusSync playerStatusSync = (PlayerStatusSync) b((G7.d_2) obj2, (b8.v_2) obj);
        C7.t_2 unit = C7.t_2.a;
        playerStatusSync.f(unit);
        return unit;
    }
}
