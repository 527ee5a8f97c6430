/*
 * Opens the long-press "Play / pause" row (id 3) from the list and changes its action type on its
 * edit screen. The first save is made without pro and must leave the stored row unchanged. After a
 * purchase is stored, the same save succeeds, the app returns to the list, and the row's trigger
 * stays a long press. Each check waits on the database or the view model, because both update
 * asynchronously.
 */
package app.zaldevik.volumee.ui.editlongclickaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.testing.ClickActionRows;
import app.zaldevik.volumee.testing.ClickActionScreens;
import app.zaldevik.volumee.testing.Products;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A long-press row's action type is changed on its edit screen (pro only). */
@RunWith(RobolectricTestRunner.class)
public class EditLongClickActionFragmentTest {

    @Test
    public void changesThePressActionWithPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ClickActionScreens screens = new ClickActionScreens();
        AppScreens.await(() -> screens.row("Play / pause") != null);
        // Tapping this row opens the long-click editor instead of the sequence editor.
        screens.row("Play / pause").performClick();
        AppScreens.idle();
        EditLongClickActionFragment editor = (EditLongClickActionFragment) screens.shown();
        View screen = editor.requireView();

        MaterialAutoCompleteTextView input = screen.findViewById(R.id.actionTypeInput);
        // The input first shows the row's current type, which proves the editor has loaded row 3
        // before anything is changed.
        AppScreens.await(() -> "Play / pause".equals(input.getText().toString()));
        // The drop-down offers all eight types only after its filter has published them.
        AppScreens.await(() -> input.getAdapter().getCount() == 8);
        input.showDropDown();
        AppScreens.idle();
        // Entry 2 is stored as SKIP_FORWARD, per the later assertion.
        input.setListSelection(2);
        input.performCompletion();
        AppScreens.idle();

        // Unpaid: saving is refused.
        screen.findViewById(R.id.backButton).performClick();
        AppScreens.await(() -> screens.shows(R.string.edit_long_click_action_snackbar_buy_pro_version));
        // The refused save leaves the stored type as it was.
        assertEquals(ActionTypeDbModel.PLAY_PAUSE, ClickActionRows.row(app, 3).getActionType());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        // The editor picks up the purchase through premiumUnlocked, and back is pressed again only
        // after that flag is seen.
        AppScreens.await(() -> editor.getViewModel().premiumUnlocked);
        screen.findViewById(R.id.backButton).performClick();
        AppScreens.await(() -> ClickActionRows.row(app, 3).getActionType() == ActionTypeDbModel.SKIP_FORWARD);
        AppScreens.await(() -> screens.shown() instanceof ClickActionsFragment);
        // Only the action type changed: the trigger is still a long press.
        assertTrue(ClickActionRows.row(app, 3).getTriggerSequence().get(0).isLongType());
    }
}
