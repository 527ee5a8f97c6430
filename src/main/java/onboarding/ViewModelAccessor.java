/*
 * Lookup lambda over an IntroActivity, read from the activity at each call. Variant 0 returns the
 * default view-model factory, variant 1 the view-model store, and any other value the default
 * creation extras.
 */
package onboarding;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelAccessor extends Lambda implements Function0 {
    public final int variant;
    public final IntroActivity activity;

    public ViewModelAccessor(IntroActivity activity, int i2) {
        // super(0) declares this as a zero-argument lambda.
        super(0);
        this.variant = i2;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
