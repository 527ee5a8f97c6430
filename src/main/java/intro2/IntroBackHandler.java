package intro2;

import androidx.activity.ComponentActivity;

import app.zaldevik.volumee.ui.intro.IntroActivity;

/**
 * Each index runs the same inject() call on the activity.
 */
public final class IntroBackHandler implements d.b_2 {
    public final int index;
    public final IntroActivity activity;

    public IntroBackHandler(final IntroActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void a(final ComponentActivity componentActivity) {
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
