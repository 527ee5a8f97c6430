package app.clicks.events;

import functions.Function1;
import app.onboarding.OnboardingViewModel;
import values.ValueBox;
import app.press.DoublePressResolver;
import intro.PageState;
import intro.CheckboxState;
import checks.Equality;

/**
 * Function chosen by kind: 0 maps a ValueBox to a DoublePressResolver, and any other value updates
 * a PageState using flag.
 */
public final class PagePropertyUpdater implements Function1 {
    public final int kind;
    public final boolean flag;

    public PagePropertyUpdater(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                ValueBox valueBox = (ValueBox) obj;
                // Rebuilds the box from its raw value and always passes true as the last argument.
                return new DoublePressResolver(ValueBox.fromRaw(valueBox.raw), flag, true);
            default:
                PageState pageState = (PageState) obj;
                int i = OnboardingViewModel.startIndex;
                Equality.checkNotNull(pageState, "$this$updatePageProperty");
                // flag is written both into the page's checkbox state and into the page copy.
                return PageState.copy$default(pageState, null, CheckboxState.copy$default(pageState.checkboxState, flag, 0, 11), flag, 3551);
        }
    }
}
