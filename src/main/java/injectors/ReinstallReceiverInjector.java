package injectors;

/**
 * Hilt's entry point for ReinstallReceiver: the application component (SingletonCImpl) is one.
 */
public interface ReinstallReceiverInjector {
}
