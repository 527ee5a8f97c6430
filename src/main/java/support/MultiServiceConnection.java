package support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import di.ControllerInterface;
import di.ControllerProxy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * The accessibility service's connection to the controller service (kind 0; the library bindings
 * merged into this class are the libraries' own). target must be the VolumeKeyAccessibilityService.
 */
public final class MultiServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    public MultiServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Object unit = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "className");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                VolumeKeyAccessibilityService volumeKeyAccessibilityService = (VolumeKeyAccessibilityService) this.target;
                try {
                    int i = ControllerAidlStub.NO_FLAGS;
                    // In the same process this returns the service's own object. Otherwise the raw
                    // binder is wrapped in a proxy, so calls cross processes.
                    IInterface localInterface = iBinder.queryLocalInterface("app.zaldevik.volumee.ControllerAidlInterface");
                    ControllerInterface controllerInterface;
                    if (localInterface != null && localInterface instanceof ControllerInterface) {
                        controllerInterface = (ControllerInterface) localInterface;
                    } else {
                        ControllerProxy controllerProxy = new ControllerProxy();
                        controllerInterface = controllerProxy;
                        controllerProxy.binder = iBinder;
                    }
                    // The controller is stored before start() runs, so the check below reads the
                    // field just set.
                    volumeKeyAccessibilityService.controller = controllerInterface;
                    controllerInterface.start();
                    ControllerInterface connectedController = volumeKeyAccessibilityService.controller;
                    // A controller that is missing or inactive after start counts as a failed
                    // connection.
                    if (connectedController == null || !connectedController.isActive()) {
                        volumeKeyAccessibilityService.disconnect();
                    }
                    unit = Unit.INSTANCE;
                } catch (Throwable ignored) {
                }
                // the setup above threw before completing
                if (unit == null) {
                    // Any Throwable during setup leaves unit null and reports failure. The
                    // exception itself is dropped.
                    volumeKeyAccessibilityService.disconnect();
                }
                break;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "arg0");
                ((VolumeKeyAccessibilityService) obj).controller = null;
                break;
        }
    }
}
