package functions;

import gartedex.VelnoNixAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument method, as Kotlin compiles `adapter::emitUserEvent`: the
 * row holders call invoke(event) and the event goes to the receiver's method. kind selects the
 * referenced method (5: VelnoNixAdapter.emitUserEvent).
 */
public final class MethodReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        switch (kind) {
            case 5:
                ((VelnoNixAdapter) getBoundReceiver()).emitUserEvent(event);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No method reference of kind " + kind);
        }
    }
}
