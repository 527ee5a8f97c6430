/*
 * Shared-element callback that swaps the text size of the details title during a transition. At
 * the start it saves the title's current size and applies the size given at construction. At the
 * end it restores the saved size. The activity's binding must be set before either callback runs,
 * since a null binding goes to j_2.m.
 */
package ui;

import R7.j_2;

import android.app.SharedElementCallback;
import android.widget.TextView;

import app.zaldevik.volumee.ui.DetailsActivity;

import app.zaldevik.volumee.databinding.ActivityDetailsBinding;

import java.util.List;

public final class TextSizeSharedElementCallback extends SharedElementCallback {
    public final DetailsActivity activity;
    public float savedTextSize;
    /**
     * Size applied to the title during the transition, in pixels because it is set with unit 0.
     */
    public final float textSize;

    public TextSizeSharedElementCallback(DetailsActivity activity, float textSize) {
        this.activity = activity;
        this.textSize = textSize;
        // -1 means no size has been saved yet, so onSharedElementEnd does nothing until a start
        // has run.
        this.savedTextSize = -1.0F;
    }

    @Override
    public final void onSharedElementEnd(List sharedElementNames, List sharedElements, List sharedElementSnapshots) {
        float savedSize = this.savedTextSize;
        // A negative value means no size was saved at the start of the transition
        if (savedSize >= 0.0F) {
            ActivityDetailsBinding binding = this.activity.binding;
            ActivityDetailsBinding current = binding;
            if (binding == null) {
                j_2.m("binding");
                throw null;
            } else {
                ((TextView) current.title).setTextSize(0, savedSize);
            }
        }
    }

    @Override
    public final void onSharedElementStart(List sharedElementNames, List sharedElements, List sharedElementSnapshots) {
        ActivityDetailsBinding listener = this.activity.binding;
        if (listener == null) {
            j_2.m("binding");
            throw null;
        }

        // getTextSize returns pixels, which matches unit 0 (TypedValue.COMPLEX_UNIT_PX) in both
        // setTextSize calls, so the end restores the exact original size.
        this.savedTextSize = ((TextView) listener.title).getTextSize();
        listener = this.activity.binding;
        if (listener  == null) {
            j_2.m("binding");
            throw null;
        }

        ((TextView) listener.title)
                .setTextSize(0, this.textSize);
    }
}
