package w7;

/**
 * Dagger's Provider under the name the code uses: the type of every binding in the hand-written
 * components.
 */
public interface c_2 extends dagger.internal.Provider<Object> {
    @Override
    Object get();
}
