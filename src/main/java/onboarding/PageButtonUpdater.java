/*
 * Update function applied to a PageState that rebuilds its button state from one enabled flag. The
 * hint string resource switches between the enabled and disabled ids. The result is a copy of the
 * input page state carrying the new button state, with isEnabled also passed to the page copy.
 */
package onboarding;

import app.onboarding.OnboardingViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import intro.ButtonState;
import intro.PageState;
import text.ResDisplayableString;

public final class PageButtonUpdater implements Function1 {
    public final boolean $isEnabled;
    public final int $hintEnabled;
    public final int $hintDisabled;
    public final boolean $animate;

    public PageButtonUpdater(int hintEnabled, int hintDisabled, boolean isEnabled, boolean animate) {
        this.$isEnabled = isEnabled;
        this.$hintEnabled = hintEnabled;
        this.$hintDisabled = hintDisabled;
        this.$animate = animate;
    }

    @Override
    public final Object invoke(Object obj) {
        PageState pageState = (PageState) obj;
        int index = OnboardingViewModel.startIndex;
        Intrinsics.checkNotNullParameter(pageState, "$this$updatePageProperty");
        boolean isEnabled = this.$isEnabled;
        // Example: isEnabled false gives disabled true and the hintDisabled resource; isEnabled
        // true gives disabled false and hintEnabled.
        boolean disabled = !isEnabled;
        ResDisplayableString resDisplayableString = new ResDisplayableString(isEnabled ? this.$hintEnabled : this.$hintDisabled);
        boolean animate = this.$animate;
        return PageState.copy(pageState, ButtonState.copy(pageState.buttonState, disabled, resDisplayableString, animate, disabled, isEnabled, 0, 131), null, isEnabled, 3567);
    }
}
