/*
 * Two-argument block that, when run, sends one NavigationEvent targeting MyDokiActivity through
 * the state holder's sendUiEvents. q is the entry point: it makes a fresh copy bound to the given
 * continuation via b, then runs f once.
 */
package app.ui.anim;

import C6.u0_2;

import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import app.ui.NavigationEvent;
import app.ui.UiEvent;

public final class IntroLauncher extends I7.i implements Q7.e_2 {
    public final MainStateHolder stateHolder;

    public IntroLauncher(MainStateHolder mainStateHolder, G7.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = mainStateHolder;
    }

    @Override
    public final G7.d_2 b(G7.d_2 continuation, Object obj) {
        return new IntroLauncher(this.stateHolder, continuation);
    }

    @Override
    public final Object f(Object obj) {
        H7.a_2 coroutineSingletons = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        this.stateHolder.sendUiEvents(new UiEvent[]{new NavigationEvent(MyDokiActivity.class, null, null, null, 30)});
        return C7.t_2.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // The first argument is cast to b8.v_2 and the second to the continuation type, so callers
        // must pass them in that order; f's result is discarded.
        IntroLauncher introLauncher = (IntroLauncher) b((G7.d_2) obj2, (b8.v_2) obj);
        C7.t_2 unit = C7.t_2.a;
        introLauncher.f(unit);
        return unit;
    }
}
