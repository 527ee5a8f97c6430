/*
 * Process-wide singleton that delivers Intents to BroadcastReceivers registered with it,
 * asynchronously on the main looper. receiversByReceiver maps each receiver to its records, and
 * filtersByAction maps each action to the records listening for it. Both maps and
 * pendingBroadcasts are guarded by the receiversByReceiver monitor. sendBroadcast matches records
 * immediately, queues the intent with its matches, and posts message 1 to a type-0
 * CallbackHandler, which drains the queue later. unregisterReceiver removes records from both maps
 * and marks them dead so deliveries already queued skip them.
 */
package local.broadcast;

import database.dao.AppDatabaseHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/**
 * This class is responsible for managing and distributing broadcast messages locally within the application.
 * It registers and unregisters receivers for specific intents and broadcasts the intents to all registered receivers.
 */
public final class LocalBroadcastManager {
    /**
     * Guards the lazy creation of instance.
     */
    public static final Object INSTANCE_LOCK = new Object();

    public static LocalBroadcastManager instance;
    public final Context context;

    public final CallbackHandler handler;

    /**
     * Its monitor is the single lock for all three collections.
     */
    public final HashMap receiversByReceiver = new HashMap();

    public final HashMap filtersByAction = new HashMap();

    public final ArrayList pendingBroadcasts = new ArrayList();

    public LocalBroadcastManager(Context context) {
        this.context = context;
        // Type 0 on the main looper means every receiver is called on the main thread.
        this.handler = new CallbackHandler(this, context.getMainLooper(), 0);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        LocalBroadcastManager localBroadcastManager;
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                // The application context is kept, so the first caller's context is not retained.
                // Later calls ignore their context argument.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            localBroadcastManager = instance;
        }
        return localBroadcastManager;
    }

    public final void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        synchronized (this.receiversByReceiver) {
            // Every call creates a new record, so registering the same receiver twice makes it
            // receive each matching broadcast twice.
            ReceiverRecord record = new ReceiverRecord(broadcastReceiver, intentFilter);
            ArrayList list = (ArrayList) this.receiversByReceiver.get(broadcastReceiver);
            if (list == null) {
                list = new ArrayList(1);
                this.receiversByReceiver.put(broadcastReceiver, list);
            }
            list.add(record);
            // A record is indexed under each action its filter names. A filter with no actions is
            // never found by sendBroadcast, which looks up by action.
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList actionRecords = (ArrayList) this.filtersByAction.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList(1);
                    this.filtersByAction.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }

    public final void sendBroadcast(Intent intent) {
        synchronized (this.receiversByReceiver) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION.
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                intent.toString();
            }
            // Only records indexed under the intent's action are candidates, so an action nobody
            // registered for queues nothing.
            ArrayList records = (ArrayList) this.filtersByAction.get(intent.getAction());
            if (records != null) {
                if (debug) {
                    records.toString();
                }
                ArrayList matches = null;
                for (int i = 0; i < records.size(); i++) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    if (debug) {
                        Objects.toString(record.filter);
                    }
                    // broadcasting marks records already taken in this pass, so a record listed
                    // twice under one action is queued only once. The flags are reset right after
                    // matching.
                    if (!record.broadcasting) {
                        // IntentFilter.match returns a negative code when the intent does not
                        // match.
                        int match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match);
                            }
                            if (matches == null) {
                                matches = new ArrayList();
                            }
                            matches.add(record);
                            record.broadcasting = true;
                        }
                    }
                }
                if (matches != null) {
                    for (int j = 0; j < matches.size(); j++) {
                        ((ReceiverRecord) matches.get(j)).broadcasting = false;
                    }
                    // One pending entry per intent carries the intent and its matched records.
                    this.pendingBroadcasts.add(new AppDatabaseHolder(4, intent, matches, false));
                    // A single queued message is enough because the handler drains the whole list.
                    // Example: three sends before the main thread runs give three entries and one
                    // message.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        synchronized (this.receiversByReceiver) {
            // Removing the entry first makes a repeat call for the same receiver return
            // immediately.
            ArrayList records = (ArrayList) this.receiversByReceiver.remove(broadcastReceiver);
            if (records == null) {
                return;
            }
            for (int index = records.size() - 1; index >= 0; index--) {
                ReceiverRecord record = (ReceiverRecord) records.get(index);
                // Marking the record dead stops queued deliveries to it, even though they were
                // matched earlier.
                record.dead = true;
                for (int i = 0; i < record.filter.countActions(); i++) {
                    String action = record.filter.getAction(i);
                    ArrayList actionRecords = (ArrayList) this.filtersByAction.get(action);
                    if (actionRecords != null) {
                        // Iterates backward so that remove(j) does not shift entries that have not
                        // been visited yet.
                        for (int j = actionRecords.size() - 1; j >= 0; j--) {
                            ReceiverRecord actionRecord = (ReceiverRecord) actionRecords.get(j);
                            // Matches on receiver identity, so the first pass removes every record
                            // of this receiver under the action.
                            if (actionRecord.receiver == broadcastReceiver) {
                                actionRecord.dead = true;
                                actionRecords.remove(j);
                            }
                        }
                        // Empty lists are dropped, so sendBroadcast finds null and queues nothing
                        // for that action.
                        if (actionRecords.size() <= 0) {
                            this.filtersByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
