/*
 * Drives SplashActivity under Robolectric and checks where it routes. On a first run it starts the
 * intro for a result. After RESULT_OK it starts the main screen and stores IntroCompleted. After a
 * cancel it only finishes. With IntroCompleted already stored it goes straight to the main screen.
 * All checks go through the app's default SharedPreferences, which the helper reads.
 */
package app.zaldevik.volumee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The launcher activity routes to the intro on the first run and to the main screen after. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void firstRunOpensTheIntroAndAnAcceptedIntroIsRemembered() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult intro = shadow.getNextStartedActivityForResult();
        assertNotNull(intro);
        // The intro must be started with request code 100, and receiveResult below delivers the
        // answer to that same request.
        assertEquals(100, intro.requestCode);
        assertEquals(IntroActivity.class.getName(), intro.intent.getComponent().getClassName());
        // The splash waits for the intro.
        assertFalse(splash.isFinishing());

        // receiveResult matches the started intro intent and feeds RESULT_OK back to the splash,
        // as an accepted intro would.
        shadow.receiveResult(intro.intent, Activity.RESULT_OK, null);

        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainNavActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // IntroCompleted is saved on the app's default scope.
        for (int i = 0; i < 100 && !preferences().getBoolean("IntroCompleted", false); i++) {
            // The flag is written off the main thread. The loop idles the main looper and sleeps
            // 50 ms, up to 100 times (about 5 s), before the final assert decides.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(preferences().getBoolean("IntroCompleted", false));
    }

    @Test
    public void cancelledIntroFinishesWithoutSaving() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult intro = shadow.getNextStartedActivityForResult();

        // RESULT_CANCELED stands for the user leaving the intro without accepting it.
        shadow.receiveResult(intro.intent, Activity.RESULT_CANCELED, null);

        assertTrue(splash.isFinishing());
        // Every remaining started intent is drained, and none may be the main screen; an empty
        // queue passes the loop at once.
        for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
            assertFalse(MainNavActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        // Reading with a default of false means an absent key also passes, so the check only
        // proves that true was never stored.
        assertFalse(preferences().getBoolean("IntroCompleted", false));
    }

    @Test
    public void completedIntroOpensTheMainScreen() {
        // commit() writes synchronously, so the flag is in place before the splash reads it during
        // setup().
        preferences().edit().putBoolean("IntroCompleted", true).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNavActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
