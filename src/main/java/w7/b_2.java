package w7;

/**
 * Dagger's InstanceFactory under the name the code uses: a provider that always hands back the
 * one instance it was made with.
 */
public final class b_2 implements c_2 {
    public final Object instance;

    public b_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
