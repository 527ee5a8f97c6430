/*
 * Adapts the shared always-false function to the app bar's up-navigation listener, so up requests
 * are reported as not handled.
 */
package app.ui.anim;

public final class ConstantFalseRef implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {
    @Override
    public final kotlin.Function getFunctionDelegate() {
        return ConstantFalseFunction.alwaysFalse;
    }

    /** The app bar's fallback up action: the shared function answers false (not handled). */
    @Override
    public final boolean onNavigateUp() {
        return (Boolean) ConstantFalseFunction.alwaysFalse.invoke();
    }

    /**
     * Equal only to another ConstantFalseRef whose delegate equals alwaysFalse; since
     * getFunctionDelegate always returns alwaysFalse, every ConstantFalseRef equals every other.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ConstantFalseRef) && obj != null && ConstantFalseFunction.alwaysFalse.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    /**
     * Hashes like the delegate, matching equals.
     */
    @Override
    public final int hashCode() {
        return ConstantFalseFunction.alwaysFalse.hashCode();
    }
}
