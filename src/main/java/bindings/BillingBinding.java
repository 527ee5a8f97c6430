package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.BillingOption;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the pro-version screen (activity_billing). The activity looks its views up and
 * passes them in; the description and terms texts, which only the transitions animate, are found
 * here.
 */
public class BillingBinding {
    public final RelativeLayout rootLayout;
    public final BillingOption subscriptionOption;
    public final BillingOption lifetimeOption;
    /** The card behind the content: the shared element "Activity.Container". */
    public final CardView container;
    public final View divider;
    public final ImageView closeButton;
    /** Confetti played when a purchase completes. */
    public final LottieAnimationView animationView;
    public final LinearLayout contentContainer;
    /** The licence status line. */
    public final TextView headerText;
    public final LayoutHolder featureList;
    /** Buy / manage. */
    public final Button actionButton;
    /** The shared element "Activity.Icon". */
    public final ImageView icon;
    /** The shared element "Activity.Title". */
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView termsText;

    public BillingBinding(RelativeLayout rootView, BillingOption subscriptionOption, BillingOption lifetimeOption, CardView container,
            View divider, ImageView closeButton, LottieAnimationView animationView, LinearLayout contentContainer, TextView headerText,
            LayoutHolder featureList, Button actionButton, RelativeLayout rootLayout, ImageView icon, TextView titleText) {
        this.rootLayout = rootLayout;
        this.subscriptionOption = subscriptionOption;
        this.lifetimeOption = lifetimeOption;
        this.container = container;
        this.divider = divider;
        this.closeButton = closeButton;
        this.animationView = animationView;
        this.contentContainer = contentContainer;
        this.headerText = headerText;
        this.featureList = featureList;
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.termsText = rootView.findViewById(R.id.termsText);
    }
}
