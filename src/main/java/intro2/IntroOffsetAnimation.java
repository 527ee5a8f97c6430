/*
 * Coroutine block that launches an AnimateOffsetJob on the stored scope. q builds a fresh copy
 * through b with the given continuation and runs f on it directly. f calls u0_2.R on its input,
 * starts the job through y_2.w with the offset and the duration, and returns the unit value right
 * after launching it. b copies offset, scope and duration, so each invocation works on its own
 * instance.
 */
package intro2;

import C6.u0_2;

import C7.t_2;

import b8.v_2;
import b8.y_2;

public final class IntroOffsetAnimation extends I7.i implements Q7.e_2 {
    public final u.c_2 offset;
    public final g8.c_2 scope;
    public final long duration;

    public IntroOffsetAnimation(final u.c_2 offset, final g8.c_2 scope, final long duration, final G7.d_2 continuation) {
        this.offset = offset;
        this.scope = scope;
        this.duration = duration;
        super(2, continuation);
    }

    @Override
    public final G7.d_2 b(final G7.d_2 continuation, final Object o) {
        final g8.c_2 scope = this.scope;
        final long duration = this.duration;
        return new IntroOffsetAnimation(this.offset, scope, duration, continuation);
    }

    @Override
    public final Object f(final Object o) {
        final H7.a_2 suspended = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(o);
        final u.c_2 offset = this.offset;
        R7.j_2.f(offset, "offsetX");
        y_2.w(this.scope, null, null, new AnimateOffsetJob(offset, this.duration, null), 3);
        return t_2.a;
    }

    @Override
    public final Object q(final Object o, final Object o2) {
        final v_2 coroutineScope = (v_2) o;
        final IntroOffsetAnimation animation = (IntroOffsetAnimation) b((G7.d_2) o2, coroutineScope);
        final t_2 unit = t_2.a;
        animation.f(unit);
        return unit;
    }
}
