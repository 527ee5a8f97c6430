package app.zaldevik.volumee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.services.MyNotificationListener;
import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;

import com.airbnb.lottie.LottieAnimationView;
import android.preference.PreferenceManager;

import di.SingletonCImpl;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.MediaSessionMonitor;
import support.SessionEvent;
import support.SessionObserver;

import trigger.ActionType;

/**
 * The dashboard of a returning user with both accesses granted and the service on: it shows
 * the service listening and the player of another app's active media session, whose card flashes
 * when a click action runs on it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNavActivityTest {

    private static String title(RecyclerView players) {
        View row = players.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.activePlayerTitle)).getText().toString();
    }

    @Test
    public void dashboardShowsTheStatusAndTheActivePlayer() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IntroCompleted", true).putBoolean("MainServiceActive", true).commit();
        ContentResolver resolver = app.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, VolumeKeyAccessibilityService.class).flattenToString());
        Settings.Secure.putString(resolver, "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListener.class).flattenToString());

        // Another app's player: a session in this process, reported under the player's package.
        PackageInfo player = new PackageInfo();
        player.packageName = "com.spotify.music";
        player.applicationInfo = new ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        player.applicationInfo.nonLocalizedLabel = "Spotify";
        shadowOf(app.getPackageManager()).installPackage(player);
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = session.getController();
        shadowOf(controller).setPackageName(player.packageName);
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);

        // The system connects the granted listener, and the switched-on key service follows the sessions.
        Robolectric.buildService(MyNotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildService(VolumeKeyControllerService.class).create().startCommand(0, 1);

        // As the splash opens the main screen once the intro is done.
        MainNavActivity activity = Robolectric.buildActivity(MainNavActivity.class, new Intent(app, MainNavActivity.class)).setup().get();
        RecyclerView players = activity.findViewById(R.id.active_players_list);
        TextView status = activity.findViewById(R.id.loading_text_view);
        String listening = app.getString(R.string.listening);
        // The list is diffed on background threads; the status text swaps in after its animation.
        for (int i = 0; i < 100 && !(listening.equals(status.getText().toString()) && "Spotify".equals(title(players))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(listening, status.getText().toString());
        // The service switch shows: its placeholder animation ends at the "on" frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LottieAnimationView toggle = activity.findViewById(R.id.lottie_animation_view);
        assertTrue(toggle.getComposition() != null && toggle.getFrame() == 0);
        assertEquals(1, players.getAdapter().getItemCount());
        assertEquals("Spotify", title(players));
        assertEquals("Song - Band", ((TextView) players.getChildAt(0).findViewById(R.id.activePlayerSubtitle)).getText().toString());

        // A click action runs on the player (the key service reports it to the monitor's observers):
        // its card flashes.
        MediaSessionMonitor monitor = (MediaSessionMonitor) ((SingletonCImpl) app.generatedComponent()).mediaSessionManager.get();
        for (Object observer : new ArrayList<>(monitor.observers)) {
            ((SessionObserver) observer).onEvent(new SessionEvent(controller, ActionType.SKIP_TO_NEXT));
        }
        View card = players.getChildAt(0).findViewById(R.id.activePlayerCard);
        for (int i = 0; i < 100 && !(card.getBackground() instanceof TransitionDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(card.getBackground() instanceof TransitionDrawable);
        session.release();
    }
}
