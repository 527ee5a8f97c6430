package w7;

import dagger.internal.DoubleCheck;

/**
 * Dagger's DoubleCheck under the name the code calls: a builds the value once, on first get.
 */
public final class a_2 {
    private a_2() {
    }

    public static c_2 a(c_2 provider) {
        dagger.internal.Provider<Object> scoped = DoubleCheck.provider((dagger.internal.Provider<Object>) provider);
        return scoped::get;
    }
}
