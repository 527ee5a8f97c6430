/*
 * A coroutine effect body that pulls the pager's current page back inside the range allowed by a
 * fixed page count, and writes the state only when the clamped value differs. `invoke` builds a
 * fresh copy through `create`, then runs its body once with a success result of `Unit`.
 */
package app.pager;

import continuation.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import results.ResultUtils;

import scope.CoroutineScope;

public final class ClampCurrentPageEffect extends SuspendLambda implements Function2 {
    public final PagerState state;
    public final int pageCount;

    public ClampCurrentPageEffect(PagerState state, int pageCount, Continuation continuation) {
        // Arity 2 matches the `Function2` shape used to launch it: a coroutine scope plus a
        // continuation.
        super(2, continuation);
        this.state = state;
        this.pageCount = pageCount;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ClampCurrentPageEffect(state, pageCount, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value holds a failure, so no state is touched after an error.
        ResultUtils.throwOnFailure(result);
        // keeps the current page within [0, pageCount - 1]
        int lastPage = pageCount - 1;
        PagerState state = this.state;
        // Example: pageCount 3 and current page 5 gives min(2, 5) = 2; pageCount 0 gives lastPage
        // -1, so min yields -1 and the next check lifts it to 0.
        int page = Math.min(lastPage, state.getCurrentPage());
        if (page < 0) {
            page = 0;
        }
        // Comparing before writing avoids a state write, and the reads it would set off, when the
        // page is already in range.
        if (page != state.getCurrentPage()) {
            Integer boxedPage = page;
            state.currentPageState.setValue(boxedPage);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        CoroutineScope scope = (CoroutineScope) scopeValue;
        // The scope is passed as `create`'s value argument, but `create` ignores it and copies
        // only the captured fields.
        ClampCurrentPageEffect effect = (ClampCurrentPageEffect) create((Continuation) continuationValue, scope);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so this single direct call runs it to completion.
        effect.invokeSuspend(unit);
        return unit;
    }
}
