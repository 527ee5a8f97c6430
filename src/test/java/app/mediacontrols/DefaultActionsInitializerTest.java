/*
 * Checks the seeding of click actions at app start. It waits for seven rows and compares each
 * row's id, trigger sequence, action, active flag and wait time. It then deletes one row and
 * reruns the initializer, and expects it to add nothing back.
 */
package app.mediacontrols;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.testing.ClickActionRows;

import database.dao.AppDatabaseHolder;

import di.SingletonCImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start seeds the seven default click actions into an empty table, and only then. */
@RunWith(RobolectricTestRunner.class)
public class DefaultActionsInitializerTest {

    /**
     * Flattens each stored row into one string, so a failed list comparison shows which row and
     * field differ; the order is the one ClickActionRows.stored returns.
     */
    private static List<String> rows(VolumeeApp app) {
        return ClickActionRows.stored(app).stream().map(row -> row.getId() + " " + row.getTriggerSequence() + " " + row.getActionType()
                + " active=" + row.getActive() + " wait=" + row.getMaxWaitingTime()).collect(Collectors.toList());
    }

    @Test
    public void startSeedsTheDefaultsOnce() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Seeding finishes after the app has started, so the test polls until all seven rows exist
        // before comparing.
        AppScreens.await(() -> ClickActionRows.stored(app).size() == 7);
        List<String> seeded = Arrays.asList(
                "1 [LONG_UP] SKIP_TO_NEXT active=true wait=0",
                "2 [LONG_DOWN] SKIP_TO_PREVIOUS active=true wait=0",
                "3 [LONG_DOUBLE] PLAY_PAUSE active=false wait=0",
                "4 [SHORT_UP, SHORT_UP, SHORT_DOWN, SHORT_DOWN] SKIP_FORWARD active=false wait=1000",
                "5 [SHORT_DOWN, SHORT_DOWN, SHORT_UP, SHORT_UP] SKIP_BACKWARD active=false wait=1000",
                "6 [SHORT_UP, SHORT_DOWN, SHORT_UP, SHORT_DOWN] ADD_TO_FAVOURITES active=false wait=1000",
                "7 [SHORT_DOWN, SHORT_UP, SHORT_DOWN, SHORT_UP] REMOVE_FROM_FAVOURITES active=false wait=1000");
        assertEquals(seeded, rows(app));

        // A later start keeps the user's table as it is: a deleted default stays deleted.
        AppDatabaseHolder store = ((SingletonCImpl) app.componentManager.generatedComponent()).createSessionRepository();
        // Row 4 is the SHORT_UP, SHORT_UP, SHORT_DOWN, SHORT_DOWN sequence; deleting it leaves six
        // rows, so the table is no longer empty.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.deleteClickAction(4, c));
        // Calling the initializer directly stands in for a later start; with rows present it must
        // leave the table unchanged.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.defaultActionsInitializer.invoke(null, c));
        List<String> left = new ArrayList<>(seeded);
        // Index 3 is the row with id 4, because the ids in the expected list start at 1.
        left.remove(3);
        assertEquals(left, rows(app));
    }
}
