package support;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import app.zaldevik.volumee.services.MyNotificationListener;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.media2.NotificationIconRecognizer;
import collections.CollectionUtils;
import collections.CollectionsUtilKt;
import kotlin.collections.CollectionsKt;
import permissions.PermissionManager;
import R7.Equality;

/**
 * Keeps the active media sessions of supported players, each paired with the callback registered
 * on it, and tells observers whenever that set, a session's state or the monitor state changes.
 * Platform session lists arrive through updateSessions, which drops the app's own session and
 * unsupported packages, unregisters sessions that are gone and registers new ones. Tracked
 * sessions live in a ConcurrentHashMap keyed by controller. getSessions returns its keys sorted by
 * SessionComparator, so observers see sessions ordered by playback state and supported-package
 * position. State changes go through setState, and deactivate tears everything down.
 */
public final class MediaSessionMonitor {

    public final PermissionManager permissionManager;

    public final Context context;

    public final NotificationIconRecognizer iconRecognizer;

    /**
     * This is a plain ArrayList that is iterated without locking, and this class only ever adds to
     * it.
     */
    public final ArrayList observers;

    /**
     * Maps each tracked controller to the SessionCallback registered on it, so that the same
     * callback can be unregistered later.
     */
    public final ConcurrentHashMap sessions;

    public MonitorState state;

    public final SessionComparator sessionOrder;

    /**
     * When this is null, deactivate skips removing the listener and cleaning up sessions, and only
     * sets the state.
     */
    public MediaSessionManager sessionManager;

    /**
     * A single listener instance is kept so that the same object can be passed to
     * removeOnActiveSessionsChangedListener.
     */
    public final ActiveSessionsListener sessionsListener;

    public MediaSessionMonitor(Context context, PermissionManager permissionManager, NotificationIconRecognizer iconRecognizer) {
        Equality.checkNotNullParameter(context, "context");
        Equality.checkNotNullParameter(permissionManager, "permissionManager");
        this.context = context;
        this.permissionManager = permissionManager;
        this.iconRecognizer = iconRecognizer;
        this.observers = new ArrayList();
        this.sessions = new ConcurrentHashMap();
        this.sessionOrder = new SessionComparator(0, this);
        this.state = MonitorState.INACTIVE;
        this.sessionsListener = new ActiveSessionsListener(this);
    }

    /**
     * Maps a PlaybackState state code to a rank used for sorting. Playing (3) ranks 1, stopped (1)
     * ranks 9, paused (2) ranks 10 and none (0) ranks 12. Null or any code not listed ranks 100,
     * above every known state.
     */
    public static int playbackStatePriority(Integer num) {
        if (num == null || num.intValue() != 3) {
            if (num == null || num.intValue() != 6) {
                if (num == null || num.intValue() != 8) {
                    if (num == null || num.intValue() != 10) {
                        if (num == null || num.intValue() != 9) {
                            if (num == null || num.intValue() != 11) {
                                if (num == null || num.intValue() != 4) {
                                    if (num == null || num.intValue() != 5) {
                                        if (num == null || num.intValue() != 1) {
                                            if (num == null || num.intValue() != 2) {
                                                if (num == null || num.intValue() != 7) {
                                                    if (num == null || num.intValue() != 0) {
                                                        return 100;
                                                    }
                                                    return 12;
                                                }
                                                return 11;
                                            }
                                            return 10;
                                        }
                                        return 9;
                                    }
                                    return 8;
                                }
                                return 7;
                            }
                            return 6;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * A null package returns the first session in sorted order, or null when none are tracked.
     * Otherwise it returns the first sorted session whose package matches, or null if none match.
     */
    public final MediaController findSession(String str) {
        Object firstOrNull;
        if (str == null) {
            return (MediaController) CollectionsUtilKt.firstOrNull(getSessions());
        }
        Iterator it = getSessions().iterator();
        while (true) {
            if (!it.hasNext()) {
                firstOrNull = null;
                break;
            }
            Object next = it.next();
            if (Equality.areEqual(((MediaController) next).getPackageName(), str)) {
                firstOrNull = next;
                break;
            }
        }
        return (MediaController) firstOrNull;
    }

    /**
     * Package names follow the session sort order, and a name repeats when one player has several
     * tracked sessions.
     */
    public final ArrayList getPackageNames() {
        Iterable sessions2 = getSessions();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(sessions2, 10));
        Iterator it = sessions2.iterator();
        while (it.hasNext()) {
            arrayList.add(((MediaController) it.next()).getPackageName());
        }
        return arrayList;
    }

    /**
     * Sorts on every call, and the comparator re-reads playback states, so the order can differ
     * between calls.
     */
    public final List<MediaController> getSessions() {
        Set keySet = ((AbstractMap) sessions).keySet();
        Equality.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
        return CollectionsUtilKt.sortedWith(CollectionsUtilKt.toList(keySet), sessionOrder);
    }

    public final void updateSessions(List list) {
        // Without permission, the monitor shuts down and reports MISSING_PERMISSIONS without
        // looking at the list.
        if (!permissionManager.permissionGranted) {
            deactivate(true);
            return;
        }

        ArrayList arrayList2 = null;
        // The app's own media session is never tracked
        if (list != null) {
            Iterator it = list.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (Equality.areEqual(((MediaController) it.next()).getPackageName(), this.context.getPackageName())) {
                    break;
                } else {
                    i++;
                }
            }
            Number valueOf = Integer.valueOf(i);
            if (i == -1) {
                valueOf = null;
            }
            // Only the first session belonging to this app is removed, and the caller's list is
            // modified in place.
            if (valueOf != null) {
                list.remove(valueOf.intValue());
            }
        }

        ArrayList supportedPackages = MyNotificationListener.supportedPackages();

        ArrayList arrayList = new ArrayList(supportedPackages);
        if (list != null) {
            // retainAll keeps only the sessions for which SupportedSessionFilter returns true,
            // given a copy of the supported package list; this also mutates the caller's list.
            CollectionsKt.retainAll(list, new SupportedSessionFilter(arrayList, this));
        }

        if (list != null) {
            arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (Object next2 : list) {
                MediaController controller = (MediaController) next2;
                PlaybackState playbackState = controller.getPlaybackState();
                arrayList2.add(controller.getPackageName() + " " + String.valueOf(playbackState != null ? Integer.valueOf(playbackState.getState()) : null));
            }
        }
        Objects.toString(arrayList2);

        // Collects the tracked sessions whose session token is missing from the new list, matching
        // by token rather than by controller object. When the list is null nothing is collected,
        // so a null list never removes sessions.
        ConcurrentHashMap sessions = this.sessions;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry next4 : (Set<Map.Entry>) sessions.entrySet()) {
            Object key = next4.getKey();
            if (list != null) {
                boolean z = false;
                if (!list.isEmpty()) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        if (Equality.areEqual(((MediaController) it3.next()).getSessionToken(), ((MediaController) key).getSessionToken())) {
                            z = true;
                            break;
                        }
                    }
                }
                if (!z) {
                    linkedHashMap.put(next4.getKey(), next4.getValue());
                }
            }
        }

        // Each stale session is unregistered separately, so three stale sessions cause three
        // rounds of observer notification.
        for (Map.Entry next8 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            this.unregisterSession((MediaController) next8.getKey(), (MediaController.Callback) next8.getValue());
        }

        if (list != null) {
            // New sessions are those whose token is not yet among the tracked keys; sessions
            // already tracked keep their existing callback.
            ArrayList next5 = new ArrayList();

            for (Object next9 : list) {
                MediaController mediaController = (MediaController) next9;
                Set keySet3 = ((AbstractMap) sessions).keySet();
                Equality.checkNotNullExpressionValue(keySet3, "<get-keys>(...)");
                boolean z2 = false;
                if (!keySet3.isEmpty()) {
                    Iterator it4 = keySet3.iterator();
                    while (it4.hasNext()) {
                        if (Equality.areEqual(((MediaController) it4.next()).getSessionToken(), mediaController.getSessionToken())) {
                            z2 = true;
                            break;
                        }
                    }
                }
                if (!z2) {
                    next5.add(next9);
                }
            }
            Iterator it5 = next5.iterator();
            while (it5.hasNext()) {
                MediaController mediaController2 = (MediaController) it5.next();
                // The callback is registered before the session enters the map. Observers are
                // notified after each added session with the full sorted list, so two new sessions
                // give two notifications.
                SessionCallback sessionCallback = new SessionCallback(this, mediaController2);
                mediaController2.registerCallback(sessionCallback);
                sessions.put(mediaController2, sessionCallback);
                for (SessionObserver sessionObserver : (ArrayList<SessionObserver>) this.observers) {
                    List sessions2 = getSessions();
                    sessionObserver.getClass();
                    sessionObserver.onSessionsChanged(sessions2);
                }
            }
        }
    }

    /**
     * A null callback skips unregistration but still drops the session from the map and notifies
     * every observer.
     */
    public final void unregisterSession(MediaController mediaController, MediaController.Callback callback) {
        if (callback != null) {
            mediaController.unregisterCallback(callback);
        }
        this.sessions.remove(mediaController);
        for (SessionObserver sessionObserver : (ArrayList<SessionObserver>) this.observers) {
            List sessions = getSessions();
            sessionObserver.getClass();
            Equality.checkNotNullParameter(mediaController, "mediaController");
            sessionObserver.onSessionsChanged(sessions);
        }
    }

    /**
     * The new observer first receives the current state and sorted sessions through
     * onStateUpdated, and only then joins the list. The return value comes from ArrayList.add and
     * is always true.
     */
    public final boolean addObserver(SessionObserver sessionObserver) {
        Equality.checkNotNullParameter(sessionObserver, "observer");
        ArrayList arrayList = this.observers;
        sessionObserver.onStateUpdated(this.state, getSessions());
        return arrayList.add(sessionObserver);
    }

    /**
     * Setting the same state again does nothing; only a real change reaches onStateChanged.
     */
    public final void setState(MonitorState monitorState) {
        if (this.state != monitorState) {
            this.state = monitorState;
            for (SessionObserver sessionObserver : (ArrayList<SessionObserver>) observers) {
                sessionObserver.onStateChanged(monitorState, getSessions());
            }
        }
    }

    /**
     * Passing true means permission is missing and sets MISSING_PERMISSIONS, while false sets
     * INACTIVE. Sessions are unregistered only when a session manager is set; otherwise the map is
     * left as it is.
     */
    public final void deactivate(boolean z) {
        if (this.sessionManager != null) {
            MediaSessionManager mediaSessionManager = this.sessionManager;
            if (mediaSessionManager != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(this.sessionsListener);
            }
            // ConcurrentHashMap allows removal while its entries are being iterated, and each
            // removal triggers its own observer notification.
            for (Map.Entry next : (Set<Map.Entry>) sessions.entrySet()) {
                unregisterSession((MediaController) next.getKey(), (MediaController.Callback) next.getValue());
            }
        }
        setState(z ? MonitorState.MISSING_PERMISSIONS : MonitorState.INACTIVE);
    }

    /**
     * SessionCallback calls this for every change on one session. The controller is only
     * null-checked, and each observer receives the whole re-sorted list.
     */
    public static final void notifyObservers(MediaSessionMonitor manager, MediaController mediaController) {
        for (Object next : manager.observers) {
            List sessions = manager.getSessions();
            ((SessionObserver) next).getClass();
            Equality.checkNotNullParameter(mediaController, "mediaController");
            ((SessionObserver) next).onSessionsChanged(sessions);
        }
    }
}
