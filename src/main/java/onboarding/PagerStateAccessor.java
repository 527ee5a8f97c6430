/*
 * Function0 that reads the pager each time it is called: variant 0 returns the current page and
 * any other variant the target page, boxed as an Integer.
 */
package onboarding;

import functions.Function0;
import pager.PagerState;

public final class PagerStateAccessor implements Function0 {
    public final int variant;
    public final PagerState $this_Pager;

    public PagerStateAccessor(PagerState pagerState, int i2) {
        this.variant = i2;
        this.$this_Pager = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.$this_Pager.getCurrentPage();
            default:
                return this.$this_Pager.getTargetPage();
        }
    }
}
