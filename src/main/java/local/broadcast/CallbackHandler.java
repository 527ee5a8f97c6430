/*
 * Dispatches messages according to the type fixed at construction, with owner cast to whatever
 * that type serves. Type 0 repeatedly drains LocalBroadcastManager.pendingBroadcasts on the
 * handler's looper. Type 1 passes an event to a weakly held object, taking its references under
 * the DelayedHolder's lock and doing the work outside it. Other types expect owner to be a
 * WeakReference to a dialog.
 */
package local.broadcast;

import database.dao.AppDatabaseHolder;

import session.DelayedHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.j_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import platform.MediaEvent;

/**
 * Handler whose work depends on its type: type 0 delivers the pending broadcasts of a
 * {@link LocalBroadcastManager}, type 1 handles a pending message for a {@link DelayedHolder},
 * any other type forwards dialog button clicks and dismissals.
 */
public final class CallbackHandler extends Handler {
    /**
     * Selects the branch in handleMessage and never changes after construction.
     */
    public final int type;

    /**
     * Cast to LocalBroadcastManager for type 0, DelayedHolder for type 1, and WeakReference to a
     * DialogInterface otherwise. The no-argument constructor leaves it null, so it must be set
     * before a button message arrives.
     */
    public Object owner;

    /**
     * Handler() binds to the calling thread's Looper.
     */
    public CallbackHandler() {
        this.type = 2;
    }

    public CallbackHandler(Object owner, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.owner = owner;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int opcode = this.type;
        if (opcode != 0) {
            if (opcode != 1) {
                int what = message.what;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. message.obj is the listener, and the dialog passed to it is null
                // once the weak reference is cleared.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.owner).get(), message.what);
                    return;
                } else {
                    // what 1 dismisses the dialog carried in message.obj, and all other what
                    // values are dropped.
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
            }
            if (message.what == 1) {
                j_2 session;
                DelayedHolder holder;
                Handler handler;
                // All three references are read under the holder's lock, and the calls that follow
                // run after it is released.
                synchronized (((DelayedHolder) this.owner).lock) {
                    session = (j_2) ((WeakReference) ((DelayedHolder) this.owner).sessionRef).get();
                    holder = (DelayedHolder) this.owner;
                    handler = (CallbackHandler) holder.handler;
                }
                // Stops if the weakly held object has been collected, if its b() no longer returns
                // this holder, or if the holder has no handler.
                if (session == null || holder != session.b() || handler == null) {
                    return;
                }
                // e receives the event first and then null at the end, bracketing the optional d()
                // call.
                session.e((MediaEvent) message.obj);
                DelayedHolder pendingHolder = (DelayedHolder) this.owner;
                // A set pending flag is cleared, queued what-1 messages are removed, and d() is
                // called once.
                if (pendingHolder.pending) {
                    pendingHolder.pending = false;
                    handler.removeMessages(1);
                    session.d();
                }
                session.e(null);
                return;
            }
            return;
        }
        // Only what 1 is handled for type 0; other messages fall through to the default Handler.
        if (message.what == 1) {
            LocalBroadcastManager localBroadcastManager = (LocalBroadcastManager) this.owner;
            // Loops until the pending list is empty, so broadcasts sent while receivers run are
            // delivered within this same message.
            while (true) {
                int index = 0;
                int count;
                AppDatabaseHolder[] records;
                // Snapshots and clears the list under the same lock that sendBroadcast uses, then
                // delivers outside the lock so receivers can call back into the manager.
                synchronized (localBroadcastManager.receiversByReceiver) {
                    count = localBroadcastManager.pendingBroadcasts.size();
                    if (count <= 0) {
                        return;
                    }
                    records = new AppDatabaseHolder[count];
                    localBroadcastManager.pendingBroadcasts.toArray(records);
                    localBroadcastManager.pendingBroadcasts.clear();
                }
                while (index < count) {
                    AppDatabaseHolder record = records[index];
                    int receiverCount = ((ArrayList) record.receivers).size();
                    for (int i = 0; i < receiverCount; i++) {
                        ReceiverRecord receiverRecord = (ReceiverRecord) ((ArrayList) record.receivers).get(i);
                        // unregisterReceiver marks records dead, so a receiver removed after the
                        // snapshot is skipped.
                        if (!receiverRecord.dead) {
                            BroadcastReceiver broadcastReceiver = receiverRecord.receiver;
                            Context context = localBroadcastManager.context;
                            Intent intent = (Intent) record.intent;
                            broadcastReceiver.onReceive(context, intent);
                        }
                    }
                    index++;
                }
            }
        } else {
            super.handleMessage(message);
        }
    }
}
