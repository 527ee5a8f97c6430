/*
 * Detaches the view model's PlayerCallback from its session manager when run as a coroutine body.
 * It removes the callback from the manager's observers collection, then returns the result of
 * unregister on the same callback. invoke creates a fresh instance bound to the same view model
 * for each call and runs it at once with Unit.
 */
package app.media;

import results.ResultChecks;

public final class ActivePlayersObserverDetacher extends coroutines.SuspendingLambda implements functions.BinaryFunction {
    public final MediaSessionViewModel viewModel;

    public ActivePlayersObserverDetacher(MediaSessionViewModel viewModel, suspension.Resumable continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final suspension.Resumable create(suspension.Resumable continuation, Object receiver) {
        return new ActivePlayersObserverDetacher(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        markers.SuspendMarker suspended = markers.SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        MediaSessionViewModel viewModel = this.viewModel;
        sessions.SessionManager manager = viewModel.mediaSessionManager;
        PlayerCallback observer = viewModel.observer;
        // The observer is checked before either removal step touches the manager.
        runtime.Checks.checkParameter(observer, "observer");
        manager.observers.remove(observer);
        return viewModel.mediaSessionManager.unregister(observer);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        concurrency.Scope coroutineScope = (concurrency.Scope) scope;
        return ((ActivePlayersObserverDetacher) this.create((suspension.Resumable) continuation, coroutineScope)).invokeSuspend(core.UnitValue.INSTANCE);
    }
}
