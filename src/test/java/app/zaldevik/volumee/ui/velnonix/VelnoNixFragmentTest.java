/*
 * Checks the supported-players screen against what the app stores. storedPlayers reads
 * SupportedPlayer rows straight from the Room database that the app's component provides, blocking
 * on the suspending query. checkBox lays out the list and returns the tick box of the row showing
 * a label. The first test checks which installed packages getMediaPackages offers. The second taps
 * a player and the SELECTED mode without pro, expecting the buy-pro snackbar, the tap taken back
 * and nothing stored, then repeats with pro and expects the mode preference set to 1 and one
 * stored row.
 */
package app.zaldevik.volumee.ui.velnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.data.AppDatabase;
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;
import app.zaldevik.volumee.testing.Products;
import app.zaldevik.volumee.testing.AppScreens;

import android.preference.PreferenceManager;

import database.dao.AllQueryFactory;
import database.room.RoomSuspendHelper;

import di.SingletonCImpl;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** The supported-players screen lists the installed players; mode and ticked players are stored with pro only. */
@RunWith(RobolectricTestRunner.class)
public class VelnoNixFragmentTest {

    private static List<SupportedPlayer> storedPlayers(VolumeeApp app) throws InterruptedException {
        // The same database instance the screen writes to, taken from the app's singleton
        // component.
        AppDatabase db = (AppDatabase) ((SingletonCImpl) app.componentManager.generatedComponent()).appDatabase.get();
        // runBlocking runs the suspending query on the calling thread and returns its result,
        // which is cast to the player list.
        return (List<SupportedPlayer>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RoomSuspendHelper.INSTANCE.performSuspending(new AllQueryFactory(1), db, true, false, continuation));
    }

    private static CheckBox checkBox(RecyclerView list, String playerLabel) {
        // A RecyclerView only creates and binds rows during layout, so it is measured and laid out
        // at 1000 by 2000 pixels before its children are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppScreens.shows(list.getChildAt(i), playerLabel)) {
                return list.getChildAt(i).findViewById(R.id.isSelected);
            }
        }
        // No bound row shows the label, for example while the list is still loading; the await at
        // the first lookup relies on this null.
        return null;
    }

    /** A known player found by none of the media queries is offered once it is installed. */
    @Test
    public void anInstalledKnownPlayerIsOfferedWithoutMediaIntents() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        PackageInfo player = new PackageInfo();
        player.packageName = "com.spotify.music";
        player.applicationInfo = new ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        // Only the package is installed, with no receivers or intent filters, so it can't be found
        // by any media query.
        shadowOf(app.getPackageManager()).installPackage(player);

        Set<String> offered = app.actionNotificationsPresenter.applicationUtils.getMediaPackages(true);
        assertTrue(offered.contains("com.spotify.music"));
        // The assertion above shows that installing is enough to be offered; this one shows that a
        // package that isn't installed is not offered.
        assertFalse(offered.contains("com.soundcloud.android"));
    }

    // A tall screen keeps the whole list laid out: a row scrolled out would be bound anew on return.
    @Test
    @Config(qualifiers = "h2000dp")
    public void modeAndTickedPlayerAreStoredOnlyWithPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Another player on the phone: an app that takes media buttons.
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        player.applicationInfo = new ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        player.applicationInfo.nonLocalizedLabel = "Example Player";
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(player);
        // A receiver with an ACTION_MEDIA_BUTTON filter makes this package show up among apps that
        // take media buttons.
        ComponentName receiver = new ComponentName(player.packageName, "com.example.player.MediaButtonReceiver");
        packageManager.addReceiverIfNotPresent(receiver);
        packageManager.addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

        VelnoNixFragment fragment = (VelnoNixFragment) AppScreens.openFromSettings(R.id.supportedPlayersButton);
        View screen = fragment.requireView();
        RecyclerView list = screen.findViewById(R.id.supportedPlayersList);
        AppScreens.await(() -> checkBox(list, "Example Player") != null);

        // Remembers the row's state so that, after the refused tap, the check can expect it back
        // unchanged.
        boolean ticked = checkBox(list, "Example Player").isChecked();
        checkBox(list, "Example Player").performClick();
        AppScreens.await(() -> AppScreens.shows(screen, app.getString(R.string.supported_players_snackbar_buy_pro_version)));
        // The refused tap is taken back: the row shows the stored state.
        AppScreens.await(() -> checkBox(list, "Example Player").isChecked() == ticked);
        screen.findViewById(R.id.segmentSelected).performClick();
        AppScreens.idle();
        // The key is absent, not just 0, so the refused mode tap wrote nothing at all.
        assertFalse(preferences.contains("VelnoNixMode"));
        assertTrue(storedPlayers(app).isEmpty());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        // Waits for the view model to see the purchase; a tap before that would be refused again.
        AppScreens.await(() -> fragment.getViewModel().isProVersionPurchased);
        screen.findViewById(R.id.segmentSelected).performClick();
        // getInt's default 0 only applies while the key is missing, so 1 shows that the SELECTED
        // tap was written.
        AppScreens.await(() -> preferences.getInt("VelnoNixMode", 0) == 1);
        // SELECTED starts with no player ticked.
        AppScreens.await(() -> !checkBox(list, "Example Player").isChecked());
        checkBox(list, "Example Player").performClick();
        AppScreens.await(() -> {
            try {
                // storedPlayers throws a checked InterruptedException, which the lambda can't pass
                // on, so it is rethrown as an AssertionError.
                return storedPlayers(app).size() == 1;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The single row belongs to the ticked player.
        assertEquals("com.example.player", storedPlayers(app).get(0).getPackageName());
    }
}
