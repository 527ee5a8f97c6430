package callbacks;

import app.list.HeaderedListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reference adapter::emitUserEvent the list rows hold: invoking it hands the row's user event
 * to the adapter (arity, owner, name, signature and flags describe the reference; kind tells which
 * row made it).
 */
public final class UserEventCallback implements Function1 {
    public final int arity;
    public final HeaderedListAdapter receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public UserEventCallback(int arity, HeaderedListAdapter receiver, Class owner, String name, String signature,
            int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        this.receiver.emitUserEvent(event);
        return Unit.INSTANCE;
    }
}
