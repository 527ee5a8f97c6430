package app.ui.anim;

public final class ConstantFalseFunction extends R7.k_2 implements Q7.a_2 {
    /**
     * Shared instance. invoke always returns Boolean.FALSE.
     */
    public static final ConstantFalseFunction alwaysFalse = new ConstantFalseFunction(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public ConstantFalseFunction(int i) {
        super(i);
    }
}
