/*
 * Broadcast receiver that starts the volume key service again after this app's package has been
 * replaced by an update, but only when the stored preference has the service enabled. Dependencies
 * are fetched lazily from the Hilt application component, and double-checked locking keeps the
 * lookup to a single run.
 */
package app.zaldevik.volumee.utils;

import prefs.PreferenceManager;

import injectors.ReinstallReceiverInjector;

import app.power.ApplicationUtils;
import app.power.AndroidSystemHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import di.SingletonCImpl;

import intrinsics.Equality;

public final class ReinstallReceiver extends BroadcastReceiver {

    public ApplicationUtils applicationUtils;
    public PreferenceManager preferenceManager;
    public volatile boolean injected = false;
    public final Object injectionLock = new Object();

    // Resolves the dependencies once from the application component.
    public final void inject(Context context, Intent intent) {
        // Reading the volatile flag avoids locking after the first injection. The inner check
        // handles two broadcasts that arrive together.
        if (!injected) {
            synchronized (injectionLock) {
                if (!injected) {
                    SingletonCImpl component = (SingletonCImpl) (ReinstallReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    applicationUtils = (ApplicationUtils) component.applicationUtilsProvider.get();
                    preferenceManager = component.preferenceManager();
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection comes before any use of the fields, which are unset until then.
        inject(context, intent);
        Equality.checkNotNullParameter(context, "context");
        // MY_PACKAGE_REPLACED is sent only for this app's own updates. Other actions and a null
        // intent do nothing.
        if (intent != null && Equality.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            // The cast requires the injected ApplicationUtils to be an AndroidSystemHelper.
            if (preferenceManager.isServiceEnabled()) {
                ((AndroidSystemHelper) applicationUtils).startVolumeKeyService();
            }
        }
    }

}
