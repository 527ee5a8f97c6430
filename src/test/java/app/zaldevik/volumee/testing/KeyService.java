package app.zaldevik.volumee.testing;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import android.preference.PreferenceManager;

import java.util.function.Predicate;

import org.robolectric.Robolectric;

import trigger.Action;

/** Test code only: the key service switched on and running, with the notification access granted. */
public final class KeyService {
    private KeyService() {
    }

    public static VolumeKeyControllerService start(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MainServiceActive", true).commit();
        VolumeKeyControllerService service = Robolectric.buildService(VolumeKeyControllerService.class).create().startCommand(0, 1).get();
        PlayerStandIn.connectNotificationListener(context);
        return service;
    }

    /** Waits (up to 5 s) until the service's click matcher holds a stored action that passes the test. */
    public static void awaitAction(VolumeKeyControllerService service, Predicate<Action> test) throws InterruptedException {
        for (int i = 0; i < 250 && service.reactForButtonClickUseCase.mediaRouter.getPendingScans().stream().noneMatch(test); i++) {
            Thread.sleep(20);
        }
        assertTrue(service.reactForButtonClickUseCase.mediaRouter.getPendingScans().stream().anyMatch(test));
    }
}
