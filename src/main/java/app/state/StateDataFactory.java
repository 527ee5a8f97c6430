package app.state;

import androidx.lifecycle.I_2;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a PartialStateHolder's values (kind 0): the state LiveData, created empty,
 * so getCurrentValue falls back to the holder's initial state until a value is published.
 */
public final class StateDataFactory implements Function0<Object> {
    public final int kind;
    public final PartialStateHolder holder;

    public StateDataFactory(int kind, PartialStateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return new I_2<Object>();
    }
}
