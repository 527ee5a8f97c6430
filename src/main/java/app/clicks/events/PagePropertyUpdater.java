package app.clicks.events;

import kotlin.jvm.functions.Function1;
import app.press.DoublePressResolver;
import intro.PageState;
import intro.CheckboxState;
import checks.Equality;

/**
 * Function chosen by kind: 0 maps a held time to a repeated DoublePressResolver, and any other value updates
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
                // obj is the time the keys have been held, in milliseconds; the press is always a
                // repeated one.
                return new DoublePressResolver((Long) obj, flag, true);
            default:
                PageState pageState = (PageState) obj;
                Equality.checkNotNull(pageState, "$this$updatePageProperty");
                // flag is written both into the page's checkbox state and into the page copy.
                return PageState.copy(pageState, null, CheckboxState.copy(pageState.checkboxState, flag, 0, 11), flag, 3551);
        }
    }
}
