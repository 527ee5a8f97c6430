package app.ui.anim;

public final class ConstantFalseRef implements R7.g_2 {
    @Override
    public final C7.a_2 b() {
        return ConstantFalseFunction.alwaysFalse;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal because both sides resolve to the shared alwaysFalse.
        return (obj instanceof ConstantFalseRef) && obj != null && ConstantFalseFunction.alwaysFalse.equals(((R7.g_2) obj).b());
    }

    @Override
    public final int hashCode() {
        return ConstantFalseFunction.alwaysFalse.hashCode();
    }
}
