/*
 * Row with an icon, a title and a switch, built by inflating a layout into this frame and binding
 * the required children. After the bindings are made, the row gets a click handler and the switch
 * gets a checked-change handler, both given this view. The state can be flipped, or set with or
 * without letting the stored listener run. The listener sits in a public field that the notifying
 * logic swaps out temporarily, so anything that reads that field while the switch changes sees the
 * current value.
 */
package app.zaldevik.volumee.ui.customviews;

import app.zaldevik.volumee.databinding.IconViewBinding;

import kotlin.jvm.functions.Function1;

import runtime.Equality;

import app.ui.ClickHandler;

import viewlookup.ViewFinder;

import widget.CheckedChangeListener;

import android.content.Context;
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

public final class IconSwitcher extends FrameLayout {

    /**
     * Set through setOnCheckedChangedListener; setCheckedNotifying nulls it briefly when notifying
     * is false.
     */
    public Function1 listener;
    public final IconViewBinding binding;

    public IconSwitcher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Equality.checkParameterIsNotNull(context, "context");
        View root = LayoutInflater.from(context).inflate(2131427398, this, false);

        this.addView(root);
        String name;
        // Lookup order is separator, row, icon, title, switch; the first one missing names the
        // exception.
        View separator = ViewFinder.find(root, 2131230878);
        if(separator != null) {
            RelativeLayout button = (RelativeLayout) ViewFinder.find(root, 2131230884);
            if(button != null) {
                ImageView icon = (ImageView) ViewFinder.find(root, 2131230885);
                if(icon != null) {
                    TextView title = (TextView) ViewFinder.find(root, 2131230887);
                    if(title != null) {
                        MaterialSwitch toggle = (MaterialSwitch) ViewFinder.find(root, 2131231406);
                        if(toggle != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            this.binding = new IconViewBinding(button, icon, title, toggle);
                            // Styleable indices used here: 0 is the icon and 1 the title; nothing
                            // else is read from XML.
                            if(attributeSet != null) {
                                TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.ICON_SWITCHER, 0, 0);
                                Equality.checkExpressionValueIsNotNull(attributes, "obtainStyledAttributes(...)");
                                try {
                                    int iconId = attributes.getResourceId(0, 0);
                                    if(iconId != 0) {
                                        this.setIcon(context.getDrawable(iconId));
                                    }

                                    String titleText = attributes.getString(1);
                                    if(titleText != null) {
                                        this.setTitle(titleText);
                                    }
                                }
                                finally {
                                    attributes.recycle();
                                }
                            }

                            // Handlers are attached only after the binding is assigned, because
                            // both receive this view and may read its binding.
                            button.setOnClickListener(new ClickHandler(6, this));
                            toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

                            return;
                        }

                        name = root.getResources().getResourceName(2131231406);
                    }
                    else {
                        name = root.getResources().getResourceName(2131230887);
                    }
                }
                else {
                    name = root.getResources().getResourceName(2131230885);
                }
            }
            else {
                name = root.getResources().getResourceName(2131230884);
            }
        }
        else {
            name = root.getResources().getResourceName(2131230878);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Reads the switch's current state and sets the opposite, with notifying on; for example, a
     * checked switch becomes unchecked.
     */
    public static void toggle(IconSwitcher switcher) {
        switcher.setChecked(!((MaterialSwitch) switcher.binding.thirdView).isChecked());
    }

    /**
     * Always notifies; callers that need silence use setCheckedNotifying with false.
     */
    private final void setChecked(boolean value) {
        setCheckedNotifying(value, true);
    }

    // Without notifying, the listener is detached while the switch state changes.
    public final void setCheckedNotifying(boolean value, boolean notifying) {
        IconViewBinding binding = this.binding;
        // Setting a switch to the state it already has does not fire CompoundButton's change
        // callback, so this path may notify nothing.
        if(notifying) {
            ((MaterialSwitch) binding.thirdView).setChecked(value);
        }
        else {
            Function1 listener = this.listener;
            this.listener = null;
            ((MaterialSwitch) binding.thirdView).setChecked(value);
            // The saved listener is put back, so later changes notify again.
            this.listener = listener;
        }
    }

    public final Drawable getIcon() {
        // The icon is read from the binding's firstView and the title from secondView; the switch
        // itself is thirdView.
        ImageView icon = (ImageView) this.binding.firstView;

        return icon.getDrawable();
    }
    public final void setIcon(Drawable value) {
        ((ImageView) this.binding.firstView).setImageDrawable(value);
    }

    public final CharSequence getTitle() {
        TextView title = (TextView) this.binding.secondView;

        return title.getText();
    }

    public final void setTitle(CharSequence value) {
        ((TextView) this.binding.secondView).setText(value);
    }

    /**
     * Only stores the function; it takes effect through whatever reads the listener field.
     */
    public final void setOnCheckedChangedListener(Function1 listener) {
        this.listener = listener;
    }


}
