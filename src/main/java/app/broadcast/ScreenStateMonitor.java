/*
 * Registers two screen-state receivers on the application context at construction and holds the
 * flag and settings they read and update. The receiver built with kind 1 listens for screen-on and
 * the one with kind 0 for screen-off. Each updates screenLocked and, when the settings report
 * enabled, sends a local broadcast. The flag's starting value comes from the system helper.
 */
package app.broadcast;

import prefs.PreferenceManager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.compat.AndroidApi;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import intrinsics.Equality;

/**
 * Listens for screen on and off broadcasts and tells the controller service to start or stop.
 */
public final class ScreenStateMonitor {

    public boolean screenLocked;
    public final Context context;
    public final PreferenceManager settings;

    public ScreenStateMonitor(Context applicationContext, PreferenceManager settings, ApplicationUtils applicationUtils) {
        Equality.checkNotNullParameter(applicationContext, "applicationContext");
        Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
        this.context = applicationContext;
        this.settings = settings;

        final ScreenStateReceiver onScreenOnReceiver = new ScreenStateReceiver(this, 1);
        final ScreenStateReceiver onScreenOffReceiver = new ScreenStateReceiver(this, 0);

        IntentFilter intentFilterScreenOn = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // Priority 9999 places these receivers ahead of lower-priority ones wherever the system
        // delivers in priority order.
        intentFilterScreenOn.setPriority(9999);

        IntentFilter intentFilterScreenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        intentFilterScreenOff.setPriority(9999);

        // From API 33 a registration must state whether the receiver is exported. Both are
        // registered as not exported: the screen broadcasts come from the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The screen-on receiver goes through registerPrivateReceiver and the screen-off
            // receiver through registerReceiver.
            AndroidApi.registerPrivateReceiver(applicationContext, onScreenOnReceiver, intentFilterScreenOn);
            AndroidApi.registerReceiver(applicationContext, onScreenOffReceiver, intentFilterScreenOff);
        } else {
            applicationContext.registerReceiver(onScreenOnReceiver, intentFilterScreenOn);
            applicationContext.registerReceiver(onScreenOffReceiver, intentFilterScreenOff);
        }

        new Intent(applicationContext, VolumeKeyControllerService.class);

        // applicationUtils must be an AndroidSystemHelper, or this cast throws ClassCastException.
        // screenLocked starts true when the helper reports an interactive screen, and the
        // receivers overwrite it afterwards.
        screenLocked = ((AndroidSystemHelper) applicationUtils).isScreenInteractive();
    }

}
