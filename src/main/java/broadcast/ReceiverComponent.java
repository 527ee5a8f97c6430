package broadcast;

/**
 * Injector interface of the broadcast receivers, carried by the application component.
 */
public interface ReceiverComponent extends injectors.RebootReceiverInjector {
}
