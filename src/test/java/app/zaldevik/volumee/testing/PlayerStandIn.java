package app.zaldevik.volumee.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.media.Rating;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import app.zaldevik.volumee.services.MyNotificationListener;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for another app's player (GUIDE "Hosts and stand-ins"): a real MediaSession created in
 * the test process whose callback records the transport commands it receives. Robolectric has no
 * system server to route a MediaController's commands to the session, so the controller handed to
 * the app (through MediaSessionManager.getActiveSessions) carries a session-controller binder that
 * passes each command to the session's own callback binder, as the system's session record does.
 */
public final class PlayerStandIn {
    public final String packageName;
    public final MediaSession session;
    public final MediaController controller;
    /** The commands the session's callback received, e.g. "next", "seekTo 40000", "custom like". */
    public final List<String> commands = new ArrayList<>();

    public PlayerStandIn(Context context, String packageName) {
        this.packageName = packageName;
        session = new MediaSession(context, packageName);
        session.setCallback(new MediaSession.Callback() {
            @Override public void onPlay() { commands.add("play"); }
            @Override public void onPause() { commands.add("pause"); }
            @Override public void onSkipToNext() { commands.add("next"); }
            @Override public void onSkipToPrevious() { commands.add("previous"); }
            @Override public void onFastForward() { commands.add("fastForward"); }
            @Override public void onRewind() { commands.add("rewind"); }
            @Override public void onSeekTo(long position) { commands.add("seekTo " + position); }
            @Override public void onSetRating(Rating rating) { commands.add("rate " + rating); }
            @Override public void onCustomAction(String action, Bundle extras) { commands.add("custom " + action); }
        });
        session.setActive(true);
        ISessionCallback callback = ReflectionHelpers.getField(session, "mCbStub");
        Binder binder = new Binder();
        ISessionController routed = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return binder;
                        case "getPackageName": return packageName;
                        case "getTag": return packageName;
                        case "hashCode": return binder.hashCode();
                        case "equals": return proxy == args[0];
                        default: return route(callback, method, args);
                    }
                });
        controller = new MediaController(context, new MediaSession.Token(Process.myUid(), routed));
        shadowOf(controller).setPackageName(packageName);
    }

    /** The session's command, e.g. next(caller), becomes the callback's onNext(caller, pid, uid). */
    private static Object route(ISessionCallback callback, Method method, Object[] args) throws Exception {
        String name = method.getName();
        String target = name.equals("sendCustomAction") ? "onCustomAction"
                : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method candidate : ISessionCallback.class.getMethods()) {
            if (candidate.getName().equals(target) && args != null && candidate.getParameterCount() == args.length + 2) {
                Object[] forwarded = new Object[args.length + 2];
                forwarded[0] = args[0];
                forwarded[1] = Process.myPid();
                forwarded[2] = Process.myUid();
                System.arraycopy(args, 1, forwarded, 3, args.length - 1);
                return candidate.invoke(callback, forwarded);
            }
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == int.class) return 0;
        return null;
    }

    /** Reports the given playback state (as the session and as its controller's view of it). */
    public PlayerStandIn state(int state, long position, long actions) {
        PlaybackState playbackState = new PlaybackState.Builder().setState(state, position, 1f).setActions(actions).build();
        session.setPlaybackState(playbackState);
        shadowOf(controller).setPlaybackState(playbackState);
        return this;
    }

    /** Makes the session one of the system's active sessions. */
    public PlayerStandIn activate(Context context) {
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        return this;
    }

    /** Runs the main looper (the session's callback thread) until the callback has received count commands. */
    public List<String> awaitCommands(int count) throws InterruptedException {
        for (int i = 0; i < 250 && commands.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (commands.size() < count) Thread.sleep(20);
        }
        return new ArrayList<>(commands);
    }

    /**
     * What the system does once the user grants the notification access: the setting lists the
     * app's listener, and the listener is created and connected.
     */
    public static MyNotificationListener connectNotificationListener(Context context) {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, MyNotificationListener.class).flattenToString());
        MyNotificationListener listener = Robolectric.buildService(MyNotificationListener.class).create().get();
        listener.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return listener;
    }

    /**
     * What the system does with a volume key while a session with remote playback takes the keys:
     * the session's callback binder gets the step (1 raise, -1 lower, 0 released).
     */
    public static void adjustVolume(MediaSession session, int direction) throws Exception {
        ISessionCallback callback = ReflectionHelpers.getField(session, "mCbStub");
        callback.onAdjustVolume("android", Process.myPid(), Process.myUid(), direction);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public String toString() {
        return packageName + " " + Arrays.toString(commands.toArray());
    }
}
