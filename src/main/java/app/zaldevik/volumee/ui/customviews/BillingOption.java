/*
 * Builds a selectable billing card that holds an icon, a title and two optional text lines, and
 * can be checked or disabled. The constructor inflates the layout into this view, looks up each
 * required child, and stores them in a binding that every accessor reads. XML attributes are
 * applied through the same setters that callers use, so a value set from a layout and the same
 * value set from code look alike. The checked state drives both the card's checked flag and its
 * stroke width.
 */
package app.zaldevik.volumee.ui.customviews;

import app.zaldevik.volumee.databinding.BillingOptionBinding;

import runtime.Equality;

import viewlookup.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.card.MaterialCardView;

import styleable.Styleables;

public final class BillingOption extends DisableableConstraintLayout {

    /**
     * Assigned only after all five required children are found, so the accessors can read its
     * views without null checks.
     */
    public final BillingOptionBinding binding;

    public BillingOption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Equality.checkParameterIsNotNull(context, "context");
        // Inflating with this as the parent attaches the layout's children here, which is why the
        // lookups below search this and not a separate root.
        LayoutInflater.from(context).inflate(2131427368, this);
        String text;
        // Each required view is looked up in a fixed order, and the first one missing decides the
        // resource name used in the exception below.
        MaterialCardView card = (MaterialCardView) ViewFinder.find(
                this, 2131230865);
        if (card != null) {
            ImageView icon = (ImageView) ViewFinder.find(
                    this, 2131230866);
            if (icon != null) {
                HtmlTextView textLine1 = (HtmlTextView) ViewFinder.find(
                        this, 2131230869);
                if (textLine1 != null) {
                    HtmlTextView textLine2 = (HtmlTextView) ViewFinder.find(
                            this, 2131230870);
                    if (textLine2 != null) {
                        HtmlTextView title = (HtmlTextView) ViewFinder.find(
                                this, 2131230871);
                        if (title != null) {
                            // This layout is only checked to exist; it is not passed into the
                            // binding.
                            ConstraintLayout layout = (ConstraintLayout) ViewFinder.find(
                                    this, 2131230931);
                            if (layout != null) {
                                this.binding = new BillingOptionBinding(
                                        card,
                                        icon,
                                        textLine1,
                                        textLine2,
                                        title);
                                // Attributes are applied only when the view comes from XML; with a
                                // null attribute set, no setter runs, so the card keeps its
                                // inflated defaults.
                                if (attributeSet != null) {
                                    TypedArray attributes = context.getTheme().obtainStyledAttributes(
                                            attributeSet, Styleables.BILLING_OPTION, 0, 0);
                                    Equality.checkExpressionValueIsNotNull(
                                            attributes, "obtainStyledAttributes(...)");

                                    try {
                                        // Styleable indices used here: 2 is the icon, 5 the title,
                                        // 3 and 4 the text lines, 0 checked and 1 disabled. A
                                        // resource id of 0 means the icon attribute is absent.
                                        int iconId = attributes.getResourceId(2, 0);
                                        if (iconId != 0) {
                                            this.setIcon(context.getDrawable(iconId));
                                        }
                                        String titleText = attributes.getString(5);
                                        if (titleText != null) {
                                            this.setTitle(titleText );
                                        }

                                        text = attributes.getString(3);
                                        if (text != null) {
                                            this.setTextLine1(text );
                                        }

                                        text = attributes.getString(4);
                                        if (text != null) {
                                            this.setTextLine2(text );
                                        }

                                        // Going through setChecked rather than the card directly
                                        // also applies the matching stroke width.
                                        this.setChecked(attributes.getBoolean(0, false));
                                        this.setDisabled(attributes.getBoolean(1, false));
                                    } finally {
                                        // Recycled in finally so the typed array is released even
                                        // if a setter throws.
                                        attributes.recycle();
                                    }

                                }

                                return;
                            }

                            // Reached only when the lookup at the previous level failed; the
                            // resource name of the missing id becomes the message text.
                            text = this.getResources().getResourceName(2131230931);
                        } else {
                            text = this.getResources().getResourceName(2131230871);
                        }
                    } else {
                        text = this.getResources().getResourceName(2131230870);
                    }
                } else {
                    text = this.getResources().getResourceName(2131230869);
                }
            } else {
                text = this.getResources().getResourceName(2131230866);
            }
        } else {
            text = this.getResources().getResourceName(2131230865);
        }

        // For example, if the card and icon are found but the first text line is not, the message
        // ends with that text line's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(text));
    }

    public final Drawable getIcon() {
        ImageView icon = (ImageView) this.binding.icon;

        return icon.getDrawable();
    }

    public final void setIcon(Drawable value) {
        ((ImageView) this.binding.icon).setImageDrawable(value);
    }

    public final CharSequence getTextLine1() {
        HtmlTextView textLine1 = (HtmlTextView) this.binding.textLine1;

        return textLine1.getText();
    }

    public final void setTextLine1(CharSequence value) {
        BillingOptionBinding binding = this.binding;
        HtmlTextView textLine1 = (HtmlTextView) binding.textLine1;

        // Throws if the binding's text view is null, naming the view in the message.
        Equality.checkExpressionValueIsNotNull(textLine1, "billingOptionTextLine1");
        boolean empty;
        // A null value and a zero-length value both count as empty; for example "" gives empty
        // true, and "Plan" gives empty false.
        if(value != null) {
            empty = value.length() == 0;
        }
        else {
            empty = true;
        }

        boolean visible;
        if(!empty) {
            visible = true;
        }
        else {
            visible = false;
        }

        // The flag is the inverse of empty, so any non-empty text yields true and null or ""
        // yields false.
        J1_2.M(textLine1, visible);
        ((HtmlTextView) binding.textLine1).setText(value);
    }


    public final CharSequence getTextLine2() {
        HtmlTextView textLine2 = (HtmlTextView) this.binding.textLine2;

        return textLine2.getText();
    }

    public final void setTextLine2(CharSequence value) {
        BillingOptionBinding binding = this.binding;
        HtmlTextView textLine2 = (HtmlTextView) binding.textLine2;

        Equality.checkExpressionValueIsNotNull(textLine2, "billingOptionTextLine2");
        boolean empty;
        if(value != null) {
            empty = value.length() == 0;
        }
        else {
            empty = true;
        }

        boolean visible;
        if(!empty) {
            visible = true;
        }
        else {
            visible = false;
        }

        // Same rule as the first line: null or "" passes false, and any non-empty text passes
        // true.
        J1_2.M(textLine2, visible);
        ((HtmlTextView) binding.textLine2).setText(value);
    }


    public final CharSequence getTitle() {
        HtmlTextView title = (HtmlTextView) this.binding.title;

        return title.getText();
    }

    public final void setTitle(CharSequence value) {
        ((HtmlTextView) this.binding.title).setText(value);
    }

    public final boolean getChecked() {
        MaterialCardView card = (MaterialCardView) this.binding.card;

        return card.isChecked();
    }

    /**
     * The checked flag and the stroke must change together, or the border would not match the
     * card's checked state.
     */
    public final void setChecked(boolean value) {
        BillingOptionBinding binding = this.binding;
        ((MaterialCardView) binding.card).setChecked(value);
        MaterialCardView card = (MaterialCardView) binding.card;
        int strokeWidth = 0;
        if(value) {
            // Unchecked cards get a stroke width of 0; when checked, the dimension is truncated to
            // an int, so a fractional size such as 2.5 becomes 2.
            strokeWidth = (int) this.getResources().getDimension(2131100691);
        }

        card.setStrokeWidth(strokeWidth);
    }


    /**
     * Click listeners go to the inner card instead of this layout, so taps register on the card's
     * area.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((MaterialCardView) this.binding.card).setOnClickListener(listener);
    }

}
