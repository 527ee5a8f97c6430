package observing;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value on to a function (Kotlin's observe { } lambda);
 * kind tells which screen made it and changes nothing.
 */
public final class LambdaObserver implements Observer {
    public final int kind;
    public final Function1 block;

    public LambdaObserver(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onChanged(Object value) {
        this.block.invoke(value);
    }
}
