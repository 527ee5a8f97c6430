/*
 * Runs BillingActivity over product rows stored through Products, with no billing service in the
 * sandbox. The cases are unpurchased products, where prices show and a purchase ends in an error
 * toast. An owned subscription leads to the manage link and no rebuy. An unacknowledged purchase
 * stays pending and not pro. A purchase stored while the screen is open is celebrated. The helpers
 * poll the main looper, tap and settle, and read the snackbar text.
 */
package app.zaldevik.volumee.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.Products;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pro-version screen over the products table. Play billing is absent here, so the
 * product details of this session are unknown and a purchase can't start.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * Polls up to 150 times, sleeping 20 ms and then idling the main looper, so background work
     * that posts back to the main thread gets about 3 s before the final assert.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static BillingActivity open(int headerRes) throws InterruptedException {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // Opening waits until the header shows the expected licence string, so the stored products
        // have been read before a test checks anything else.
        await(() -> activity.getString(headerRes).contentEquals(activity.binding.headerText.getText()));
        return activity;
    }

    private static void tap(View view) throws InterruptedException {
        view.performClick();
        // The 100 ms sleep before idling gives background work started by the click time to post
        // its results to the main looper.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CharSequence snackbar(BillingActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar text view is in the window; callers call toString on it,
        // so they expect a snackbar to be showing.
        return text == null ? null : text.getText();
    }

    @Test
    public void unpaidWithoutTheBillingServiceThePurchaseEndsInTheBillingError() throws Exception {
        // The products as an earlier sync stored them.
        Products.store("app_pro_version", ProductState.STATE_UNPURCHASED, "4,99 €");
        Products.store("sub_app_pro_version", ProductState.STATE_UNPURCHASED, "0,99 €");
        BillingActivity activity = open(R.string.licence_state_unpurchased);
        // The lifetime line is the stored price followed by " once"; for the subscription only the
        // price and " every" prefix is checked.
        await(() -> "4,99 € once".contentEquals(activity.binding.lifetimeOption.getTextLine2()));
        assertTrue(activity.binding.subscriptionOption.getTextLine2().toString().startsWith("0,99 € every"));
        // No option is selected yet, so the action button starts disabled.
        assertFalse(activity.binding.actionButton.isEnabled());

        tap(activity.binding.lifetimeOption.binding.card);
        // Tapping the option's card, not the option view itself, is what selects it and enables
        // the action button.
        assertTrue(activity.binding.lifetimeOption.getChecked());
        assertTrue(activity.binding.actionButton.isEnabled());

        tap(activity.binding.actionButton);
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast must be the billing error message formatted with "4". No activity may start,
        // and the app must still not be pro.
        assertEquals(activity.getString(R.string.app_billing_error_message, "4"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Products.isPro());
    }

    @Test
    public void anOwnedSubscriptionIsManagedInPlayAndNotSoldAgain() throws Exception {
        Products.store("sub_app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "0,99 €");
        BillingActivity activity = open(R.string.licence_state_purchased);
        // For an owned subscription the action button must read as the manage text rather than a
        // buy label.
        await(() -> activity.getString(R.string.manage_sub_button_text).contentEquals(activity.binding.actionButton.getText()));

        tap(activity.binding.subscriptionOption.binding.card);
        // Tapping the owned subscription option shows the refusal snackbar instead of selecting it
        // for purchase.
        assertEquals(activity.getString(R.string.billing_cannot_buy_subscription), snackbar(activity).toString());

        tap(activity.binding.actionButton);
        // The action button opens an ACTION_VIEW intent on the store's subscription-management
        // page for this package and sku.
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=app.zaldevik.volumee&sku=sub_app_pro_version",
                manage.getDataString());
    }

    @Test
    public void anUnacknowledgedPurchaseIsPendingAndNotPro() throws Exception {
        Products.store("app_pro_version", ProductState.STATE_PURCHASED, "4,99 €");
        // A purchase stored as STATE_PURCHASED, without acknowledgement, must give the pending
        // header.
        BillingActivity activity = open(R.string.licence_state_pending);

        tap(activity.binding.lifetimeOption.binding.card);
        assertEquals(activity.getString(R.string.billing_cannot_buy_lifetime), snackbar(activity).toString());
        // Only the acknowledged state counts as pro, so the app's own checker must still answer
        // false.
        assertFalse(Products.isPro());
    }

    @Test
    public void aPurchaseCompletedWhileTheScreenIsOpenIsCelebrated() throws Exception {
        Products.store("app_pro_version", ProductState.STATE_UNPURCHASED, "4,99 €");
        BillingActivity activity = open(R.string.licence_state_unpurchased);
        // The celebration animation stays hidden while the product is unpurchased.
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());

        // The same id is stored again as purchased and acknowledged; the open screen is expected
        // to follow the table and switch its header without being reopened.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "4,99 €");
        await(() -> activity.getString(R.string.licence_state_purchased).contentEquals(activity.binding.headerText.getText()));
        assertEquals(View.VISIBLE, activity.binding.animationView.getVisibility());
        // After the purchase, the lifetime option's second line shows the purchased text in place
        // of a price.
        assertEquals(activity.getString(R.string.billing_purchased), activity.binding.lifetimeOption.getTextLine2().toString());
    }
}
