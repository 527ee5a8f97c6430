/*
 * A coroutine effect body that converts the pager's item spacing from density-independent units
 * into whole pixels and stores it in the pager state. `PagerStateReader` mode 2 reads that stored
 * pixel value to work out the current page's offset fraction. `invoke` builds a fresh copy through
 * `create` and runs the body once.
 */
package app.pager;

import continuation.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import results.ResultUtils;

import scope.CoroutineScope;

import unit.Density;

public final class ItemSpacingEffect extends SuspendLambda implements Function2 {
    /**
     * The density used for the conversion; `create` carries it into each new copy together with
     * the state and spacing.
     */
    public final Density density;
    public final PagerState state;
    public final float itemSpacing;

    public ItemSpacingEffect(Density density, PagerState state, float itemSpacing, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.state = state;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        PagerState state = this.state;
        float itemSpacing = this.itemSpacing;
        return new ItemSpacingEffect(density, state, itemSpacing, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        float itemSpacing = this.itemSpacing;
        // Example: a spacing of 8 at density 2.0 rounds to 16 pixels.
        int spacingPx = density.roundToPx(itemSpacing);
        // Stored as a boxed integer; the reader casts it to `Number` before use.
        state.itemSpacingState.setValue(spacingPx);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        CoroutineScope scope = (CoroutineScope) scopeValue;
        ItemSpacingEffect effect = (ItemSpacingEffect) create((Continuation) continuationValue, scope);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
}
