/*
 * Implements one ServiceConnection for three separate bindings, chosen by kind. Kind 0 links a
 * VolumeKeyAccessibilityService to its controller, 1 attaches a U1.g_2 service to a U1.p_2 client,
 * and any other value attaches an IBillingOverrideService to a u4.r_2 client. On connect, each
 * branch looks for a same-process interface under the service descriptor, otherwise wraps the raw
 * binder in a proxy, then stores the result on the target. On disconnect, that same field is
 * cleared. The second constructor always sets kind 2, so billing clients take the default branch.
 */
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

public final class MultiServiceConnection implements ServiceConnection {
    /**
     * Any value other than 0 or 1 takes the default branch in both callbacks.
     */
    public final int kind;
    /**
     * Cast to the type implied by kind inside each callback, so a mismatched pair fails with
     * ClassCastException when the system calls back.
     */
    public final Object target;

    public MultiServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiServiceConnection(u4.r_2 billingOverrideClient) {
        this.kind = 2;
        Objects.requireNonNull(billingOverrideClient);
        this.target = billingOverrideClient;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        com.google.android.gms.internal.play_billing.g_2 iBillingOverrideService;
        // Stays null unless every step in the try completes, so it serves as the success flag
        // checked after the catch.
        Object unit = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "className");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                VolumeKeyAccessibilityService volumeKeyAccessibilityService = (VolumeKeyAccessibilityService) this.target;
                try {
                    int i = ControllerAidlStub.NO_FLAGS;
                    IInterface localInterface = iBinder.queryLocalInterface("app.zaldevik.volumee.ControllerAidlInterface");
                    ControllerInterface controllerInterface;
                    // A same-process binder yields the ControllerAidlStub itself, and a remote one
                    // gets a ControllerProxy that sends calls through iBinder.
                    if (localInterface != null && localInterface instanceof ControllerInterface) {
                        controllerInterface = (ControllerInterface) localInterface;
                    } else {
                        ControllerProxy controllerProxy = new ControllerProxy();
                        controllerInterface = controllerProxy;
                        controllerProxy.binder = iBinder;
                    }
                    // Stored before start, so the isActive check below reads this same controller
                    // back through the service field.
                    volumeKeyAccessibilityService.controller = controllerInterface;
                    controllerInterface.start();
                    ControllerInterface connectedController = volumeKeyAccessibilityService.controller;
                    // An inactive controller reports failure here and still sets unit, so
                    // onConnectionFailed is not called again below. If start or isActive throws,
                    // unit stays null and the block after the catch reports the failure instead.
                    if (connectedController == null || !connectedController.isActive()) {
                        volumeKeyAccessibilityService.onConnectionFailed();
                    }
                    unit = Unit.INSTANCE;
                } catch (Throwable ignored) {
                }
                // the setup above threw before completing
                if (unit == null) {
                    List items = VolumeKeyAccessibilityService.ITEMS;
                    volumeKeyAccessibilityService.onConnectionFailed();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                int i2 = U1.q_2.e;
                IInterface localInterface2 = iBinder.queryLocalInterface(U1.g_2.b);
                U1.g_2 boundService;
                if (localInterface2 != null && localInterface2 instanceof U1.g_2) {
                    boundService = (U1.g_2) localInterface2;
                } else {
                    U1.f_2 proxy = new U1.f_2();
                    boundService = proxy;
                    proxy.d = iBinder;
                }
                U1.p_2 client = (U1.p_2) this.target;
                // The bound service is stored before H runs. A RemoteException from H leaves
                // client.f unchanged while client.g is already set.
                client.g = boundService;
                try {
                    client.f = boundService.H(client.j, client.a);
                } catch (RemoteException e) {
                }
                break;
            default:
                com.google.android.gms.internal.play_billing.t_2.g("BillingClientTesting", "Billing Override Service connected.");
                u4.r_2 billingOverrideClient = (u4.r_2) this.target;
                int i3 = com.google.android.gms.internal.play_billing.f_2.e;
                // A null binder leaves G null, but F still becomes 2 and I(26) still runs.
                if (iBinder != null) {
                    IInterface localInterface3 = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    if (localInterface3 instanceof com.google.android.gms.internal.play_billing.g_2) {
                        iBillingOverrideService = (com.google.android.gms.internal.play_billing.g_2) localInterface3;
                    } else {
                        // Wraps a remote binder in e_2 with the same descriptor.
                        iBillingOverrideService = new com.google.android.gms.internal.play_billing.e_2(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 1);
                    }
                } else {
                    iBillingOverrideService = null;
                }
                billingOverrideClient.G = iBillingOverrideService;
                billingOverrideClient.F = 2;
                billingOverrideClient.I(26);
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
            case 1:
                Intrinsics.checkNotNullParameter(componentName, "name");
                ((U1.p_2) obj).g = null;
                break;
            default:
                int i2 = com.google.android.gms.internal.play_billing.t_2.a;
                u4.r_2 billingOverrideClient = (u4.r_2) obj;
                billingOverrideClient.G = null;
                // F returns to 0, undoing the 2 set when the billing override service connected.
                billingOverrideClient.F = 0;
                break;
        }
    }
}
