/*
 * Builds click sequences on the edit screen for a new action and checks what is stored, or what is
 * refused. openNew, pickActionType and dragSliderToEnd stand in for user gestures that the tests
 * chain: open the editor from the list, pick an action type, tap the trigger buttons, optionally
 * set the slider, then press back. Pressing back is the save step, so each test ends by reading
 * the rows back through ClickActionRows, or by checking which snackbar or screen is shown. Pro is
 * granted by storing a purchased product before the screens are built.
 */
package app.zaldevik.volumee.ui.editclickaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import app.zaldevik.volumee.ui.DetailsActivity;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A new click sequence built on the edit screen is stored (pro); what the editor refuses. */
@RunWith(RobolectricTestRunner.class)
public class EditClickActionFragmentTest {

    /** Opens the editor for a new action with the list's add button. */
    static EditClickActionFragment openNew(ClickActionScreens screens) throws InterruptedException {
        // Waits for the seven seeded rows to reach the list before tapping add, so the editor is
        // opened from a fully loaded list.
        AppScreens.await(() -> ((ClickActionsFragment) screens.shown()).getViewModel().pendingEffects.size() == 7);
        screens.shown().requireView().findViewById(R.id.addActionFab).performClick();
        AppScreens.idle();
        return (EditClickActionFragment) screens.shown();
    }

    /** Picks the action type at this position of the drop-down, as a tap on its entry does. */
    static void pickActionType(View screen, int position) throws InterruptedException {
        // The selection has to go through the view's own adapter and completion so that the editor
        // sees the same change a real tap would make.
        MaterialAutoCompleteTextView input = screen.findViewById(R.id.actionTypeInput);
        // The drop-down offers the whole list once its Filter's background thread has published it.
        AppScreens.await(() -> input.getAdapter().getCount() == 8);
        input.showDropDown();
        AppScreens.idle();
        input.setListSelection(position);
        input.performCompletion();
        AppScreens.idle();
    }

    /** Drags the max-waiting-time slider to its right end. */
    static void dragSliderToEnd(View screen) {
        // The slider inside the custom card is reached through its binding.
        View slider = (View) ((SettingsCardWithSlider) screen.findViewById(R.id.sliderCard)).binding.slider;
        // Giving the slider a 1000-pixel-wide layout lets the touch x values map onto its range:
        // 500 is the middle and 1000 the right end.
        slider.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        // The press starts in the middle and lifts at the right end 100 ms later. In
        // savesANewSequence this yields a stored max waiting time of 2000.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1000, 50, 0));
        AppScreens.idle();
    }

    @Test
    public void savesANewSequence() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // The purchase is stored before the screens exist, so the editor starts with pro already
        // known.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        ClickActionScreens screens = new ClickActionScreens();
        EditClickActionFragment editor = openNew(screens);
        View screen = editor.requireView();
        // Input is sent only once the view model reports isReady.
        AppScreens.await(() -> editor.getViewModel().isReady);

        // Entry 7 of the drop-down is stored as HIDE_FROM_PLAYLIST, per the assertion below.
        pickActionType(screen, 7);
        // Volume up, volume down, both keys.
        screen.findViewById(R.id.secondTriggerButton).performClick();
        screen.findViewById(R.id.firstTriggerButton).performClick();
        screen.findViewById(R.id.thirdTriggerButton).performClick();
        dragSliderToEnd(screen);
        // Back is the save step for a new action.
        screen.findViewById(R.id.backButton).performClick();

        AppScreens.await(() -> ClickActionRows.stored(app).size() == 8);
        // The new row is the eighth, at index 7, after the seven seeded ones.
        ClickActionDbModel row = ClickActionRows.stored(app).get(7);
        // The button order second, first, third gives SHORT_UP, SHORT_DOWN, SHORT_DOUBLE, which
        // ties each button to its click type.
        assertEquals(Arrays.asList(ClickTypeDbModel.SHORT_UP, ClickTypeDbModel.SHORT_DOWN, ClickTypeDbModel.SHORT_DOUBLE),
                row.getTriggerSequence());
        assertEquals(ActionTypeDbModel.HIDE_FROM_PLAYLIST, row.getActionType());
        assertEquals(2000L, row.getMaxWaitingTime());
        assertTrue(row.getActive());
        AppScreens.await(() -> screens.shown() instanceof ClickActionsFragment);
        // After a successful save the app returns to the list and shows the added toast.
        assertEquals(app.getString(R.string.action_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesASequenceThatExists() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        ClickActionScreens screens = new ClickActionScreens();
        EditClickActionFragment editor = openNew(screens);
        View screen = editor.requireView();
        AppScreens.await(() -> editor.getViewModel().isReady);

        // Entry 4 is chosen here, but the test is about the repeated sequence, not the action
        // type.
        pickActionType(screen, 4);
        // Up, up, down, down: the seeded "skip forward" sequence.
        screen.findViewById(R.id.secondTriggerButton).performClick();
        screen.findViewById(R.id.secondTriggerButton).performClick();
        screen.findViewById(R.id.firstTriggerButton).performClick();
        screen.findViewById(R.id.firstTriggerButton).performClick();
        screen.findViewById(R.id.backButton).performClick();

        // A duplicate sequence is refused with a snackbar, nothing is stored and the editor stays
        // open.
        AppScreens.await(() -> screens.shows(R.string.already_exists_action));
        assertEquals(7, ClickActionRows.stored(app).size());
        assertSame(editor, screens.shown());
    }

    @Test
    public void refusesAnEleventhClickAndSavingWithoutPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ClickActionScreens screens = new ClickActionScreens();
        EditClickActionFragment editor = openNew(screens);
        View screen = editor.requireView();

        // No pro purchase is stored in this test, so the later save fails for lack of pro.
        pickActionType(screen, 0);
        // Eleven taps: the editor keeps ten and refuses the eleventh, with 10 as the snackbar's
        // argument.
        for (int i = 0; i < 11; i++) {
            screen.findViewById(R.id.secondTriggerButton).performClick();
        }
        AppScreens.await(() -> screens.shows(R.string.max_elements, "10"));
        assertEquals(10, editor.getViewModel().clickedItems.size());

        screen.findViewById(R.id.backButton).performClick();
        // The shown snackbar leaves (animated) before the next one comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppScreens.await(() -> screens.shows(R.string.not_ready_message));
        // The refused save leaves the seven seeded rows untouched.
        assertEquals(7, ClickActionRows.stored(app).size());
    }

    @Test
    public void leavingWithChangesAsksFirst() throws InterruptedException {
        ClickActionScreens screens = new ClickActionScreens();
        EditClickActionFragment editor = openNew(screens);
        // One tap is enough to give the editor unsaved changes.
        editor.requireView().findViewById(R.id.secondTriggerButton).performClick();

        screens.activity.onBackPressed();
        AppScreens.idle();
        // Leaving with changes starts DetailsActivity for a result as the confirmation, and the
        // editor stays shown until that result comes back.
        ShadowActivity.IntentForResult question = shadowOf(screens.activity).getNextStartedActivityForResult();
        assertEquals(DetailsActivity.class.getName(), question.intent.getComponent().getClassName());
        assertSame(editor, screens.shown());

        // An OK result from the confirmation discards the changes and returns to the list.
        shadowOf(screens.activity).receiveResult(question.intent, Activity.RESULT_OK, null);
        AppScreens.idle();
        assertTrue(screens.shown() instanceof ClickActionsFragment);
    }
}
