package app.zaldevik.volumee.ui.intro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dontkillmyapp.api.DontKillMyAppServer;

import dev.doubledot.doki.api.extensions.ConstantsKt;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/**
 * The instructions screen loads the background-restriction steps for the phone's maker from
 * the dontkillmyapp API (here DontKillMyAppServer on this machine) and shows them (the general ones
 * for a maker it doesn't list); when the host is down the user closes it and opens it again, which
 * loads anew.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDokiActivityTest {
    private static final String STEP = "Never sleeping apps";

    private DontKillMyAppServer server;

    @Before
    public void startServer() throws Exception {
        server = DontKillMyAppServer.start();
        System.setProperty(ConstantsKt.BASE_URL_PROPERTY, server.baseUrl());
        ShadowBuild.setManufacturer("Samsung");
    }

    @After
    public void stopServer() {
        System.clearProperty(ConstantsKt.BASE_URL_PROPERTY);
        server.close();
    }

    @Test
    public void showsTheStepsForThePhonesMaker() {
        MyDokiActivity activity = open().get();
        String shown = waitForScreen(activity, text -> text.contains(STEP));
        assertTrue(shown, shown.contains("Samsung") && shown.contains("put to sleep") && shown.contains(STEP));
    }

    @Test
    public void failedLoadIsTriedAgainByOpeningTheScreenAgain() {
        // A maker the API doesn't list gets the general instructions.
        ShadowBuild.setManufacturer("Fairphone B.V.");
        server.setDown(true);
        ActivityController<MyDokiActivity> first = open();
        // The screen reports the host's answer (503) instead of the steps.
        String shown = waitForScreen(first.get(), text -> text.contains("503"));
        assertTrue(shown, shown.contains("503") && !shown.contains(STEP));
        // The screen's close button ends it; the user opens the instructions again.
        find(first.get().getWindow().getDecorView(), Button.class).performClick();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        server.setDown(false);
        MyDokiActivity again = open().get();
        assertTrue(waitForScreen(again, text -> text.contains("Unrestricted")).contains("Unrestricted"));
    }

    /** Starts the screen as the app's navigation does (NavigationEvent: no extras). */
    private static ActivityController<MyDokiActivity> open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyDokiActivity.class);
        return Robolectric.buildActivity(MyDokiActivity.class, intent).setup();
    }

    /** The load runs on a background thread and reports on the main looper: idle it until shown. */
    private static String waitForScreen(MyDokiActivity activity, Predicate<String> shown) {
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10_000;
        String text = screenText(root);
        while (!shown.test(text) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            text = screenText(root);
        }
        return text;
    }

    private static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
