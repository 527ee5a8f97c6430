/*
 * Text view that always sets its link color and can switch link clicking on, and that passes plain
 * String text through J1_2.Q before display.
 */
package app.zaldevik.volumee.ui.customviews;

import runtime.Equality;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.internal.measurement.J1_2;

public final class HtmlTextView extends AppCompatTextView {
    public boolean hasClickableLinks;


    public HtmlTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Equality.checkParameterIsNotNull(context, "context");
        // A null attribute set is rejected, so this view is meant to be inflated from XML.
        Equality.checkParameterIsNotNull(attributeSet, "attributeSet");
        super.setLinkTextColor(this.getContext().getColor(2131034180));
    }

    public final boolean getHasClickableLinks() {
        return this.hasClickableLinks;
    }

    public final void setHasClickableLinks(boolean value) {
        this.hasClickableLinks = value;
        // True installs the shared LinkMovementMethod so links react to taps; false clears the
        // movement method, so links are not clickable.
        this.setMovementMethod(value ? LinkMovementMethod.getInstance() : null);
    }

    // Plain strings are converted before display; other text is shown as given.
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        if(text instanceof String) {
            super.setText(J1_2.Q((String) text), type);
        } else {
            super.setText(text, type);
        }
    }
}
