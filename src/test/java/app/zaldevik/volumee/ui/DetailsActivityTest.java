/*
 * Opens DetailsActivity with fixed extras and checks that the title, the rendered description, the
 * negative button and the icon come from them. It then taps the positive button, the negative
 * button and the root view, each on a freshly opened dialog. Each tap must finish the dialog, and
 * the test reads the result code it was given.
 */
package app.zaldevik.volumee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The details dialog shows what its extras give and answers -1 (positive), -2 (negative) or 0 (outside). */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static DetailsActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailsActivity.class)
                .putExtra("title", "About")
                .putExtra("titleIconRes", R.drawable.ic_info_row)
                .putExtra("description", "<b>Volumee</b> 1.37")
                .putExtra("positiveButtonText", "Close")
                .putExtra("negativeButtonText", "Back");
        // setup() drives the activity through create, start and resume, so its binding views are
        // filled before any assertion reads them.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** Taps the view; the dialog closes with the result it returns. */
    private static int press(DetailsActivity dialog, Object view) {
        ((View) view).performClick();
        // Asserting that the dialog is finishing first makes sure the result code is read from a
        // dialog that closed because of the tap.
        assertTrue(dialog.isFinishing());
        return shadowOf(dialog).getResultCode();
    }

    @Test
    public void showsItsExtrasAndReturnsThePressedButton() {
        DetailsActivity dialog = open();
        assertEquals("About", ((TextView) dialog.binding.title).getText().toString());
        // The description extra holds HTML markup; the expected text has no <b> tags, so the view
        // must show it rendered rather than literally.
        assertEquals("Volumee 1.37", ((TextView) dialog.binding.description).getText().toString());
        assertEquals(View.VISIBLE, ((Button) dialog.binding.negativeButton).getVisibility());
        assertEquals(R.drawable.ic_info_row, shadowOf(((ImageView) dialog.binding.icon).getDrawable()).getCreatedFromResId());

        assertEquals(-1, press(dialog, dialog.binding.positiveButton));
        // A finished dialog can't be pressed again, so each remaining button is tried on a newly
        // opened one.
        DetailsActivity second = open();
        assertEquals(-2, press(second, second.binding.negativeButton));
        DetailsActivity third = open();
        assertEquals(0, press(third, third.binding.root));
    }
}
