package w7;

/**
 * Dagger's SingleCheck as the code builds it by hand: a is the provider, b the value once made,
 * c the marker for "not made yet". Unlike DoubleCheck it takes no lock.
 */
public final class d_2 implements c_2 {
    public static final Object c = new Object();

    public volatile c_2 a;
    public volatile Object b = c;

    @Override
    public Object get() {
        Object value = b;
        if (value == c) {
            c_2 provider = a;
            if (provider == null) {
                return b;
            }
            value = provider.get();
            b = value;
            a = null;
        }
        return value;
    }
}
