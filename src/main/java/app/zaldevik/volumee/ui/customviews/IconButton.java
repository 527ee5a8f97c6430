/*
 * Row-style button that inflates its own layout, adds it as a child, and exposes an icon, a title
 * and a click target through a binding. The constructor checks five child views; only the row,
 * icon and title go into the binding, and the other two are checked for presence only. Icon, title
 * and icon tint come from XML attributes when present. Clicks set on this view go to the inner row
 * view rather than to this frame.
 */
package app.zaldevik.volumee.ui.customviews;

import app.zaldevik.volumee.databinding.IconViewBinding;

import runtime.Equality;

import viewlookup.ViewFinder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import styleable.Styleables;

public final class IconButton extends FrameLayout {

    public final IconViewBinding binding;

    public IconButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Equality.checkParameterIsNotNull(context, "context");
        // Inflated without attaching, then added explicitly, so the inflated root is this frame's
        // single child and the lookups search that root.
        View root = LayoutInflater.from(context).inflate(2131427397, this, false);
        this.addView(root);
        // The marker and separator are required to exist but are not kept afterwards.
        ImageView marker = (ImageView) ViewFinder.find(root, 2131230841 );
        String name;
        if (marker != null) {
            View separator = ViewFinder.find(root, 2131230878 );
            if (separator != null) {
                RelativeLayout button = (RelativeLayout) ViewFinder.find(root, 2131230884);
                if (button != null) {
                    ImageView icon = (ImageView) ViewFinder.find(root, 2131230885);
                    if (icon != null) {
                        TextView title = (TextView) ViewFinder.find(root, 2131230887 );
                        if (title != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            this.binding = new IconViewBinding(
                                    button,
                                    icon,
                                    title,
                                    9);
                            // Without an attribute set, no icon, title or tint is applied, and the
                            // icon keeps whatever the layout defines.
                            if (attributeSet != null) {
                                TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.ICON_BUTTON, 0, 0);
                                Equality.checkExpressionValueIsNotNull(attributes, "obtainStyledAttributes(...)");
                                try {
                                    int iconId = attributes.getResourceId(0, 0);
                                    if (iconId != 0) {
                                        this.setIcon(context.getDrawable(iconId));
                                    }

                                    // Styleable indices used here: 0 is the icon, 2 the title, and
                                    // 1 the tint color.
                                    String titleText = attributes.getString(2);
                                    if (titleText != null) {
                                        this.setTitle(titleText);
                                    }

                                    // The tint is always set when attributes exist: if index 1 is
                                    // absent, the fallback color resource is used, so the icon is
                                    // never left untinted in that case.
                                    icon.setImageTintList(ColorStateList.valueOf(attributes.getColor(1, context.getColor(2131034180))));
                                } finally {
                                    attributes.recycle();
                                }

                            }

                            return;
                        }

                        name = root.getResources().getResourceName(2131230887);
                    } else {
                        name = root.getResources().getResourceName(2131230885);
                    }
                } else {
                    name = root.getResources().getResourceName(2131230884);
                }
            } else {
                name = root.getResources().getResourceName(2131230878);
            }
        } else {
            name = root.getResources().getResourceName(2131230841);
        }

        // The message names the first required view, in lookup order, that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final Drawable getIcon() {
        // The icon is read from the binding's secondView.
        ImageView icon = (ImageView) this.binding.secondView;

        return icon.getDrawable();
    }


    public final void setIcon(Drawable value) {
        ((ImageView) this.binding.secondView).setImageDrawable(value);
    }

    public final CharSequence getTitle() {
        // The title is read from the binding's thirdView.
        TextView title = (TextView) this.binding.thirdView;

        return title.getText();
    }

    public final void setTitle(CharSequence value) {
        ((TextView) this.binding.thirdView).setText(value);
    }

    /**
     * Redirects clicks to the row held in firstView, so the listener fires on taps over the row.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((RelativeLayout) this.binding.firstView).setOnClickListener(listener);
    }

}
