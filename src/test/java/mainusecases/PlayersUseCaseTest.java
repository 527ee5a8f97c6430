/*
 * Builds a PlayersUseCase from the app's own singleton graph, collects its observe() flow on the
 * main dispatcher, and checks that each MonitorState set on the shared MediaSessionMonitor gives
 * exactly one placeholder row with matching text and icon. Robolectric's main looper is paused, so
 * collection only runs when onlyRow idles it between sleeps.
 */
package mainusecases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.player.status.ActivePlayer;
import app.power.ApplicationUtils;
import app.zaldevik.volumee.VolumeeApp;

import di.RepositoryFactory;
import di.SingletonCImpl;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.MediaSessionMonitor;
import support.MonitorState;
import velnonix.VelnoNixModePreference;

/** The dashboard's players list without a player: one row that says why, from the monitor's state. */
@RunWith(RobolectricTestRunner.class)
public class PlayersUseCaseTest {

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), while the list is empty, then asserts there
     * is exactly one row and returns it.
     */
    private static ActivePlayer onlyRow(PlayersUseCase useCase) throws InterruptedException {
        for (int i = 0; i < 100 && useCase.players.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After a state change the list still holds the previous row, so the loop above exits at
        // once and only this idle() lets the new row replace it.
        shadowOf(Looper.getMainLooper()).idle();
        List<ActivePlayer> players = useCase.players;
        assertEquals(1, players.size());
        return players.get(0);
    }

    @Test
    public void monitorStateGivesTheRowWithoutPlayers() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        SingletonCImpl singleton = (SingletonCImpl) app.generatedComponent();
        // The monitor passed to the use case is the one setState is called on below, so each state
        // change reaches the observed flow.
        MediaSessionMonitor monitor = (MediaSessionMonitor) singleton.mediaSessionManager.get();
        PlayersUseCase useCase = new PlayersUseCase(monitor, (ApplicationUtils) singleton.settingsManager.get(),
                new RepositoryFactory(singleton).createPlaylistRepository(),
                new VelnoNixModePreference(singleton.createDataStore(), singleton.createDataSource()));
        // Dispatchers.Main posts to the main looper, so nothing is collected until the looper is
        // idled.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        FlowKt.launchIn(useCase.observe(), scope);

        ActivePlayer row = onlyRow(useCase);
        assertEquals("Switch the service on to see the players", row.playerName);
        assertEquals("alert_icon", row.fallbackIconName);

        monitor.setState(MonitorState.MISSING_PERMISSIONS);
        assertEquals("Allow notification access to see the players", onlyRow(useCase).playerName);

        monitor.setState(MonitorState.ACTIVE);
        row = onlyRow(useCase);
        assertEquals("No player is active", row.playerName);
        assertEquals("info_icon", row.fallbackIconName);
        // Closing the use case and cancelling the scope stop the collection so it does not outlive
        // the test.
        useCase.close();
        CoroutineScopeKt.cancel(scope, null);
    }
}
