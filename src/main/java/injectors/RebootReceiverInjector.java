package injectors;

/**
 * Hilt's entry point for RebootReceiver: the application component (SingletonCImpl) is one.
 */
public interface RebootReceiverInjector {
}
