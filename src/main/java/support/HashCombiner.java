package support;

import di.SingletonCImpl;
import di.SwitchingProvider;

/**
 * The component's scoped bindings: provider(component, id) makes the value of SwitchingProvider
 * case id once (Dagger's DoubleCheck).
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static w7.c_2 provider(SingletonCImpl component, int id) {
        return w7.a_2.a(new SwitchingProvider(component, id));
    }
}
