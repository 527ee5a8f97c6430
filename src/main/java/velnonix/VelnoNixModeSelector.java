/*
 * Suspend lambda that merges the support-all flag with the stored mode: the stored mode applies
 * only when support-all is true, and otherwise ALL is returned. invoke builds a fresh instance for
 * each call with the given continuation.
 */
package velnonix;

import results.ResultChecks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.jvm.functions.Function3;

import clicks.PlayerListState;

public final class VelnoNixModeSelector extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public boolean supportAll;
    public PlayerListState mode;

    public VelnoNixModeSelector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final boolean supportAllVelnoNix = this.supportAll;
        final PlayerListState playerListState = this.mode;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        // With support-all false, a stored mode of ordinal 1 still yields ALL, so the mapper
        // enables every player.
        return supportAllVelnoNix ? playerListState : PlayerListState.ALL;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final VelnoNixModeSelector selector = new VelnoNixModeSelector(3, (Continuation) p3);
        // The value is cast to Boolean and then unboxed, so a null first argument throws here.
        selector.supportAll = (Boolean) p1;
        selector.mode = (PlayerListState) p2;
        return selector.invokeSuspend(Unit.INSTANCE);
    }
}
