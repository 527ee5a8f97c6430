/*
 * Broadcast receiver that starts the volume key service after the device finishes booting, if the
 * stored preference says the service is enabled. Its dependencies come from the Hilt application
 * component the first time onReceive runs. Double-checked locking on injectionLock ensures they
 * are looked up only once.
 */
package app.zaldevik.volumee.utils;

import prefs.PreferenceManager;

import injectors.RebootReceiverInjector;

import app.power.ApplicationUtils;
import app.power.AndroidSystemHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import di.SingletonCImpl;

import intrinsics.Equality;

public final class RebootReceiver extends BroadcastReceiver {

    public ApplicationUtils applicationUtils;
    public PreferenceManager preferenceManager;
    public volatile boolean injected = false;
    public final Object injectionLock = new Object();

    // Resolves the dependencies once from the application component.
    public final void inject(Context context, Intent intent) {
        // The volatile flag lets later calls skip the lock. The second check inside the lock stops
        // a thread that lost the race from injecting again.
        if (!injected) {
            synchronized (injectionLock) {
                if (!injected) {
                    SingletonCImpl component = (SingletonCImpl) (RebootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    applicationUtils = (ApplicationUtils) component.applicationUtilsProvider.get();
                    preferenceManager = component.preferenceManager();
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because preferenceManager and applicationUtils stay null until
        // injection.
        inject(context, intent);
        Equality.checkNotNullParameter(context, "context");
        // A null intent or any other action is ignored.
        if (intent != null && Equality.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // The provided ApplicationUtils must be an AndroidSystemHelper, or the cast below
            // throws ClassCastException.
            if (preferenceManager.isServiceEnabled()) {
                ((AndroidSystemHelper) applicationUtils).startVolumeKeyService();
            }
        }
    }

}
