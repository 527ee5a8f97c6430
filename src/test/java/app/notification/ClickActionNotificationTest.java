/*
 * Exercises ActionNotificationController through a second controller built from the parts the
 * app's own one holds. Each test sets its enabled flag by hand and feeds session events straight
 * to its listener. The main looper is idled after each event, so the posted notification and, in
 * one test, its timed removal have run before the shadow NotificationManager is read. The last
 * test instead watches the app's own controller pick up a value written to the default
 * SharedPreferences.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;

import android.preference.PreferenceManager;

import java.time.Duration;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.SessionEvent;
import trigger.ActionType;

/**
 * A click action on another app's player shows notification 9853 on ClickActionsChannel for
 * four seconds, with the action's name and the player's "title - artist"; the app's own
 * controller follows the three action-notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickActionNotificationTest {

    /**
     * The new Job has no parent, so cancelling this scope leaves the app's scopes alone. The main
     * dispatcher puts its work on the looper that the tests idle.
     */
    private static ActionNotificationController controllerLike(ActionNotificationController app) {
        // The app's own parts, on a scope of the test's own so no settings collector runs on it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        // Passes on the app controller's context, session manager, notification helper, utilities,
        // analytics and three preferences unchanged, so the copy shares those collaborators but
        // keeps its own scope and state.
        return new ActionNotificationController(app.context, scope, app.mediaSessionManager, app.notificationsManager,
                app.applicationUtils, app.analytics, app.enabledPreference, app.modePreference, app.turnOnScreenPreference);
    }

    /** A player's session in this process; Robolectric's controller reports the metadata it is given. */
    private static MediaController player(MediaSession session) {
        // Title and artist are the two values the expected text "Song - Band" is joined from.
        MediaMetadata metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
                .build();
        session.setMetadata(metadata);
        MediaController controller = session.getController();
        shadowOf(controller).setMetadata(metadata);
        return controller;
    }

    @Test
    public void clickActionShowsTheNotificationForFourSeconds() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Drains the work the app's start queued on the main looper before the copy is built and
        // the event is sent.
        shadowOf(Looper.getMainLooper()).idle();
        ActionNotificationController controller = controllerLike(app.actionNotificationsPresenter);
        // What the collectors set while the pro version and ActionNotificationsEnabled are on.
        controller.enabled = true;
        MediaSession session = new MediaSession(app, "player");

        // The listener is called directly, as a session event would arrive; SKIP_TO_NEXT decides
        // the title string the assertion expects.
        controller.sessionListener.onEvent(new SessionEvent(player(session), ActionType.SKIP_TO_NEXT));
        // Lets the main-looper work started by the event run before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(9853);
        assertNotNull(notification);
        assertEquals("ClickActionsChannel", notification.getChannelId());
        assertEquals(app.getString(R.string.action_type_skip_to_next),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Song - Band", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.click_actions_channel_name),
                manager.getNotificationChannel("ClickActionsChannel").getName().toString());
        // currentConfig is set while the notification is showing; after the four seconds below it
        // must be null together with the notification.
        assertNotNull(controller.currentConfig);

        // Advancing the looper clock by four seconds is enough for the removal, so the shown time
        // is at most four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(manager).getNotification(9853));
        assertNull(controller.currentConfig);
        session.release();
    }

    @Test
    public void aPlayerWithoutLaunchScreenGetsTheNotificationWithoutTapAction() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        shadowOf(Looper.getMainLooper()).idle();
        ActionNotificationController controller = controllerLike(app.actionNotificationsPresenter);
        controller.enabled = true;
        MediaSession session = new MediaSession(app, "player");
        MediaController player = player(session);
        // A player app with no launcher entry: the phone has no launch intent for it.
        shadowOf(player).setPackageName("com.example.headless");

        // The package is changed on the shadow only after player() returned, so the event's player
        // keeps the session's metadata but names a package with no launch intent.
        controller.sessionListener.onEvent(new SessionEvent(player, ActionType.SKIP_TO_NEXT));
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9853);
        assertNotNull(notification);
        // The notification is still posted, but without a content intent, so tapping it opens
        // nothing.
        assertNull(notification.contentIntent);
        session.release();
    }

    @Test
    public void nothingIsShownWhileActionNotificationsAreOff() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        shadowOf(Looper.getMainLooper()).idle();
        ActionNotificationController controller = controllerLike(app.actionNotificationsPresenter);
        // Stands for the pro version or the ActionNotificationsEnabled setting being off, the
        // opposite of what the other tests set.
        controller.enabled = false;
        MediaSession session = new MediaSession(app, "player");

        controller.sessionListener.onEvent(new SessionEvent(player(session), ActionType.PLAY_PAUSE));
        shadowOf(Looper.getMainLooper()).idle();

        // Even after the looper has run, nothing is posted under 9853, so the event has no effect
        // while enabled is false.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9853));
        session.release();
    }

    @Test
    public void theAppsControllerFollowsTheTurnOnScreenSetting() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ActionNotificationController presenter = app.actionNotificationsPresenter;
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing stored under the key, the app's controller starts with turnOnScreen false.
        assertEquals(false, presenter.turnOnScreen);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously, so the value is stored before polling starts.
        preferences.edit().putBoolean("ActionNotificationsTurnOnScreen", true).commit();
        // The changed key travels through the store's updates on background threads.
        for (int i = 0; i < 100 && !presenter.turnOnScreen; i++) {
            // Up to 100 rounds of 20 ms, about two seconds in all; each round idles the main
            // looper so the update can be applied there.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(presenter.turnOnScreen);
    }
}
