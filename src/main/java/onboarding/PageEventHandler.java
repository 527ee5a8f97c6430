/*
 * Single-argument callback that feeds the view model. Variant 0 takes a page index and sends
 * PageButtonClicked. Any other variant takes a BottomSheetInfo and sends BottomSheetStateClosed
 * with that sheet's id.
 */
package onboarding;

import core.Unit;
import functions.Function1;
import internal.Intrinsics;
import intro.BottomSheetStateClosed;
import intro.PageButtonClicked;
import sheet.BottomSheetInfo;

public final class PageEventHandler implements Function1 {
    public final int variant;
    public final OnboardingViewModel viewModel;

    public PageEventHandler(OnboardingViewModel onboardingViewModel, int i2) {
        this.variant = i2;
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is auto-unboxed, so a null index throws NullPointerException before
                // any action is sent.
                int intValue = (Integer) obj;
                PageButtonClicked pageButtonClicked = new PageButtonClicked(intValue);
                this.viewModel.onAction(pageButtonClicked);
                return Unit.INSTANCE;
            default:
                BottomSheetInfo it = (BottomSheetInfo) obj;
                // A null sheet info is rejected before its id is read.
                Intrinsics.checkNotNullParameter(it, "it");
                BottomSheetStateClosed bottomSheetStateClosed = new BottomSheetStateClosed(it.id);
                this.viewModel.onAction(bottomSheetStateClosed);
                return Unit.INSTANCE;
        }
    }
}
