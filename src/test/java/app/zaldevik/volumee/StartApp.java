package app.zaldevik.volumee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dontkillmyapp.api.DontKillMyAppServer;

import dev.doubledot.doki.api.extensions.ConstantsKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host, as a phone does: Robolectric creates the manifest's Application
 * (VolumeeApp); the androidx.startup provider is created, as a phone creates it with the process
 * (Robolectric creates providers only on first use), so the process lifecycle drives AppBilling;
 * dontkillmyapp.com's stand-in server starts on this machine and doki.baseUrl points at it. Then
 * the launcher activity is started with the launcher's intent, and each activity it opens is
 * started in turn (up to three). For every screen it prints the activity and the texts the screen
 * shows (views and Compose text). At the end the user leaves the app: the screens stop, and it
 * prints the process lifecycle and the billing refresh that AppBilling scheduled. Not part of the
 * test run (its name is no *Test); start it with `mvn -B -o test -Dtest=StartApp`; with
 * `-Dvolumee.introCompleted=true` the intro counts as completed (a later start of the app).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        System.out.println("== Application: " + context.getClass().getName());
        if (Boolean.getBoolean("volumee.introCompleted")) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IntroCompleted", true).commit();
        }
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        DontKillMyAppServer server = DontKillMyAppServer.start();
        System.setProperty(ConstantsKt.BASE_URL_PROPERTY, server.baseUrl());
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(activityClass, intent).setup());
            Activity activity = screens.get(screen).get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen: " + activityClass.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(activity.getWindow().getDecorView(), "   ");
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                System.out.println("   opens " + intent.getComponent().getClassName());
            }
        }
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== Left the app: process lifecycle " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        for (WorkInfo work : WorkManager.getInstance(context).getWorkInfosForUniqueWork("BillingRefreshWorker").get()) {
            System.out.println("   billing refresh " + work.getState() + ", every " + work.getPeriodicityInfo().getRepeatIntervalMillis() / 3_600_000 + " h");
        }
        server.close();
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            printSemantics(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void printSemantics(SemanticsNode node, String indent) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
            for (AnnotatedString text : texts) {
                System.out.println(indent + "Compose text: " + text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printSemantics(child, indent);
        }
    }
}
