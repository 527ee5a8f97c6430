package support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;

import di.ControllerInterface;
import di.ControllerProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * The accessibility service's connection to VolumeKeyControllerService (MultiServiceConnection
 * kind 0 in the first commit): keeps the controller interface, starts it, and drops the binding
 * when the controller is missing, inactive or fails.
 */
public final class ControllerConnection implements ServiceConnection {
    public final VolumeKeyAccessibilityService target;

    public ControllerConnection(VolumeKeyAccessibilityService target) {
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "className");
        Intrinsics.checkNotNullParameter(iBinder, "service");
        VolumeKeyAccessibilityService service = this.target;
        boolean connected = false;
        try {
            // In the same process this returns the service's own object. Otherwise the raw binder
            // is wrapped in a proxy, so calls cross processes.
            IInterface localInterface = iBinder.queryLocalInterface("app.zaldevik.volumee.ControllerAidlInterface");
            ControllerInterface controllerInterface;
            if (localInterface instanceof ControllerInterface) {
                controllerInterface = (ControllerInterface) localInterface;
            } else {
                ControllerProxy controllerProxy = new ControllerProxy();
                controllerProxy.binder = iBinder;
                controllerInterface = controllerProxy;
            }
            // The controller is stored before start() runs, so the check below reads the field
            // just set.
            service.controller = controllerInterface;
            controllerInterface.start();
            ControllerInterface connectedController = service.controller;
            // A controller that is missing or inactive after start counts as a failed connection.
            connected = connectedController != null && connectedController.isActive();
        } catch (Throwable ignored) {
            // Any Throwable during setup counts as a failed connection; the exception is dropped.
        }
        if (!connected) {
            service.disconnect();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "arg0");
        this.target.controller = null;
    }
}
