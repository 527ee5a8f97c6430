package app.zaldevik.volumee.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.ui.customviews.BillingOption;

import bindings.BillingBinding;
import bindings.LayoutHolder;

import com.airbnb.lottie.LottieAnimationView;

/**
 * BillingActivity's name for the activity_billing binding (bindings.BillingBinding, the name its
 * helpers read it by).
 */
public final class ActivityBillingBinding extends BillingBinding {
    public ActivityBillingBinding(RelativeLayout rootView, BillingOption subscriptionOption, BillingOption lifetimeOption, CardView container,
            View divider, ImageView closeButton, LottieAnimationView animationView, LinearLayout contentContainer, TextView headerText,
            LayoutHolder featureList, Button actionButton, RelativeLayout rootLayout, ImageView icon, TextView titleText) {
        super(rootView, subscriptionOption, lifetimeOption, container, divider, closeButton, animationView, contentContainer, headerText,
                featureList, actionButton, rootLayout, icon, titleText);
    }
}
