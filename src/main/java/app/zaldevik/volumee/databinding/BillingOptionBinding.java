package app.zaldevik.volumee.databinding;

import android.widget.ImageView;

import app.zaldevik.volumee.ui.customviews.HtmlTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of billing_option (the BillingOption card's content).
 */
public final class BillingOptionBinding {
    public final MaterialCardView card;
    public final ImageView icon;
    public final HtmlTextView textLine1;
    public final HtmlTextView textLine2;
    public final HtmlTextView title;

    public BillingOptionBinding(MaterialCardView card, ImageView icon, HtmlTextView textLine1, HtmlTextView textLine2, HtmlTextView title) {
        this.card = card;
        this.icon = icon;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.title = title;
    }
}
