/*
 * Drives the click-actions list through the ClickActionScreens helper and checks each step against
 * the stored rows read back with ClickActionRows. The first test switches and deletes the "Skip
 * forward" row (id 4), first without and then with a stored pro purchase, and undoes the delete
 * from the snackbar. The second fills the store to fifty actions and checks that the add button is
 * refused. Each step waits with AppScreens.await because the view model and the database update
 * asynchronously, so an assert made straight after a click could read stale state.
 */
package app.zaldevik.volumee.ui.clickactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.testing.ClickActionRows;
import app.zaldevik.volumee.testing.ClickActionScreens;
import app.zaldevik.volumee.testing.Products;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The click-actions tab lists the stored actions; switching and deleting (with undo) need pro. */
@RunWith(RobolectricTestRunner.class)
public class ClickActionsFragmentTest {

    // A tall screen keeps the whole list laid out: a row scrolled out would be bound anew on return.
    @Test
    @Config(qualifiers = "h2000dp")
    public void switchesDeletesAndRestoresAnActionWithPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ClickActionScreens screens = new ClickActionScreens();
        // The fragment is kept so that the test can poll its view model for the pro flag and for
        // the list contents.
        ClickActionsFragment fragment = (ClickActionsFragment) screens.shown();
        AppScreens.await(() -> screens.row("Skip forward") != null && screens.row("Next track") != null);

        // Unpaid: the switch is refused, and shows the stored state again.
        screens.row("Skip forward").findViewById(R.id.actionSwitch).performClick();
        AppScreens.await(() -> screens.shows(R.string.click_actions_snackbar_buy_pro_version));
        // The stored row stays inactive, and the await below checks that the switch view went back
        // to match it instead of keeping the clicked state.
        assertFalse(ClickActionRows.row(app, 4).getActive());
        AppScreens.await(() -> !((CompoundButton) screens.row("Skip forward").findViewById(R.id.actionSwitch)).isChecked());

        // Storing an acknowledged purchase of the pro product is what sets the view model's
        // isProUser. The await makes sure the switch is clicked only after that flag is seen.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        AppScreens.await(() -> fragment.getViewModel().isProUser);
        screens.row("Skip forward").findViewById(R.id.actionSwitch).performClick();
        AppScreens.await(() -> ClickActionRows.row(app, 4).getActive());
        // The list holds the switched row before it is deleted, so the undo restores what was shown.
        AppScreens.await(() -> new java.util.ArrayList<Object>(fragment.getViewModel().pendingEffects).stream()
            .anyMatch(action -> ((trigger.Action) action).getId() == 4 && ((trigger.Action) action).isActive()));

        screens.row("Skip forward").findViewById(R.id.deleteButton).performClick();
        // Both the database row and its list row must be gone before the undo snackbar is used.
        AppScreens.await(() -> ClickActionRows.row(app, 4) == null && screens.row("Skip forward") == null);
        AppScreens.await(() -> screens.shows(R.string.set_permission));
        // Tapping the snackbar's action button brings the deleted row back.
        screens.activity.findViewById(R.id.snackbar_action).performClick();
        AppScreens.await(() -> ClickActionRows.row(app, 4) != null && screens.row("Skip forward") != null);
        // The row comes back active, as the list last held it.
        assertTrue(ClickActionRows.row(app, 4).getActive());
        // The total is back to the seven seeded rows, so the undo reinserts row 4 and does not add
        // a copy.
        assertEquals(7, ClickActionRows.stored(app).size());
    }

    @Test
    public void refusesANewActionAtFifty() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ClickActionScreens screens = new ClickActionScreens();
        ClickActionsFragment fragment = (ClickActionsFragment) screens.shown();
        // Seven rows are the seed, and the 43 inserted below bring the count to exactly 50.
        AppScreens.await(() -> ClickActionRows.stored(app).size() == 7);
        for (int i = 0; i < 43; i++) {
            // Each inserted sequence is i + 5 SHORT_UP clicks, so lengths run from 5 to 47 and no
            // two inserted rows share a sequence.
            ClickActionRows.insert(app, new ClickActionDbModel(0, Collections.nCopies(i + 5, ClickTypeDbModel.SHORT_UP),
                    ActionTypeDbModel.PLAY_PAUSE, 1000L, false, i));
        }
        // The list must hold all 50 before the add tap, so that the tap is made against the full
        // list.
        AppScreens.await(() -> fragment.getViewModel().pendingEffects.size() == 50);

        fragment.requireView().findViewById(R.id.addActionFab).performClick();
        AppScreens.await(() -> screens.shows(R.string.click_actions_snackbar_max_reached, "50"));
        // Still on the list: the add tap did not open the editor.
        assertTrue(screens.shown() instanceof ClickActionsFragment);
    }
}
