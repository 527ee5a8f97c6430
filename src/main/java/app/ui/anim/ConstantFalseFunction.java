/*
 * Zero-argument function whose invoke returns Boolean.FALSE on every call; alwaysFalse is a shared
 * ready-made instance.
 */
package app.ui.anim;

public final class ConstantFalseFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ConstantFalseFunction alwaysFalse = new ConstantFalseFunction(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public ConstantFalseFunction(int i) {
        super(i);
    }
}
