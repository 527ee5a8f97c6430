/*
 * Accessibility service that hands each key event over a binder to VolumeKeyControllerService,
 * which decides whether the event is consumed. onServiceConnected binds to that service through
 * connection, and onUnbind stops the remote controller and unbinds. ConnectionReceiver is
 * registered for the SETUP_CONNECTION and CLOSE_CONNECTION broadcasts that the controller service
 * sends. Window changes are tracked so that key events skip the controller while the default
 * camera app is in front.
 */
package app.zaldevik.volumee.services;

import R7.j_2;

import app.compat.AndroidApi;

import collections.CollectionsUtilKt;

import support.ApiCompat;
import support.BooleanParcelable;
import support.ControllerConnection;

import di.ControllerInterface;

import app.broadcast.ConnectionReceiver;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.Iterator;
import java.util.List;

public final class VolumeKeyAccessibilityService extends AccessibilityService {
    /**
     * Both actions are added to the receiver's filter in onCreate; VolumeKeyControllerService is
     * the one that sends them.
     */
    public static final List ACTIONS = C1_2.Q(new String[]{"app.zaldevik.volumee.SETUP_CONNECTION", "app.zaldevik.volumee.CLOSE_CONNECTION"});
    /**
     * Remote controller; while it is null, onKeyEvent falls back to default handling. disconnect
     * sets it to null.
     */
    public ControllerInterface controller;
    public boolean fromCameraApp;
    /**
     * Package of the first activity resolving IMAGE_CAPTURE, looked up in onCreate; it is null
     * when no ResolveInfo or activityInfo is found, or when the lookup throws.
     */
    public String cameraPackage;
    public final ConnectionReceiver receiver = new ConnectionReceiver(this);
    public final ControllerConnection connection = new ControllerConnection(this);

    public final void disconnect() {
        try {
            // unbindService throws if the connection is not bound, so a repeated disconnect is
            // swallowed here and the field is still cleared.
            unbindService(this.connection);
        } catch (Throwable ignored) {}
        this.controller = null;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; every other event type leaves
        // fromCameraApp unchanged.
        if (accessibilityEvent == null || accessibilityEvent.getEventType() != 32) {
            return;
        }
        // Remember whether the default camera app is now in the foreground
        this.fromCameraApp = j_2.a(accessibilityEvent.getPackageName(), cameraPackage);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        Iterator i = ACTIONS.iterator();
        while (i.hasNext()) {
            filter.addAction((String) i.next());
        }
        if (Build.VERSION.SDK_INT >= 33) {
            AndroidApi.registerServiceReceiver(this, this.receiver, filter);
        } else {
            // Below API 33, the receiver only accepts broadcasts from senders holding the
            // app.zaldevik.volumee.IPC permission, the same permission the controller service
            // sends with.
            registerReceiver(this.receiver, filter, "app.zaldevik.volumee.IPC", null);
        }
        try {
            // Look up the package of the default camera app
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            PackageManager packageManager = getPackageManager();
            List list;
            if (Build.VERSION.SDK_INT >= 33) {
                list = ApiCompat.queryIntentActivities(packageManager, intent, ApiCompat.createResolveInfoFlags());
            } else {
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities
                // that accept the default category.
                int defaultFlags = 65536;
                list = packageManager.queryIntentActivities(intent, defaultFlags);
            }
            j_2.c(list);
            // Only the first resolver is kept; with several camera apps, the system's result order
            // decides which one counts.
            ResolveInfo resolveInfo = (ResolveInfo) CollectionsUtilKt.firstOrNull(list);
            String packageName = (resolveInfo == null || (resolveInfo.activityInfo) == null) ? null : resolveInfo.activityInfo.packageName;
            this.cameraPackage = packageName;
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Swallows the error unregisterReceiver throws when the receiver is not registered.
        try {
            unregisterReceiver(this.receiver);
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        j_2.f(keyEvent, "event");
        // Key events are passed through untouched while the camera app is in the foreground
        if (this.fromCameraApp) {
            return super.onKeyEvent(keyEvent);
        }
        // A missing controller, a null result or any exception from the remote call all lead to
        // default handling; otherwise the controller's flag is returned, and true consumes the
        // key.
        BooleanParcelable booleanParcelable = null;
        try {
            ControllerInterface controllerInterface = this.controller;
            if (controllerInterface != null) {
                booleanParcelable = controllerInterface.dispatchKeyEvent(keyEvent);
            }
        } catch (Throwable ignored) {}
        return booleanParcelable != null ? booleanParcelable.enabled : super.onKeyEvent(keyEvent);
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        // BIND_AUTO_CREATE creates the controller service if it is not running; the intent's
        // action is set to that service's class name.
        Intent intent = new Intent(this, VolumeKeyControllerService.class);
        intent.setAction(VolumeKeyControllerService.class.getName());
        bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        try {
            // The remote controller is told to stop before the binding is dropped, since after
            // disconnect the reference is gone.
            ControllerInterface controllerInterface = this.controller;
            if (controllerInterface != null) {
                controllerInterface.stop();
            }
        } catch (Throwable ignored) {}
        disconnect();
        return super.onUnbind(intent);
    }
}
