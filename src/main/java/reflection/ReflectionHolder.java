package reflection;

import app.mediacontrols.InitialStateSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The framework SQLite session lookup, made once on first use (InitialStateSupplier kind 5: the
 * hidden SQLiteDatabase.getThreadSession method, or null).
 */
public final class ReflectionHolder {
    public static final Lazy lazyMethod = LazyKt.lazy(new InitialStateSupplier(5));

    private ReflectionHolder() {
    }
}
