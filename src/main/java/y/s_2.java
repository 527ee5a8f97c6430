package y;

import androidx.work.Data;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged statics under the name the code calls (no library class has this name): t = Kotlin's
 * lazy(initializer), s = lazy(mode, initializer), f = check(condition) { message },
 * m = WorkManager's Data.fromByteArray.
 */
public final class s_2 {
    private s_2() {
    }

    public static <T> Lazy<T> t(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> s(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void f(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static Data m(byte[] bytes) {
        return Data.fromByteArray(bytes);
    }
}
