/*
 * Calls initBilling on the stored IntroActivity once the AndroidX context-available callback
 * fires. Index 0 and every other index take the same path, so the index does not change the
 * outcome.
 */
package intro2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.zaldevik.volumee.ui.intro.IntroActivity;

public final class IntroBackHandler implements OnContextAvailableListener {
    public final int index;
    public final IntroActivity activity;

    public IntroBackHandler(final IntroActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        switch (this.index) {
            default: {
                this.activity.initBilling();
                return;
            }
            case 0: {
                this.activity.initBilling();
                return;
            }
        }
    }
}
