/*
 * Click callback for a bottom sheet's buttons that sends a BottomSheetButtonClicked action with
 * the sheet's id to the view model. Variant 0 reports CONFIRM, and any other variant reports
 * CANCEL.
 */
package onboarding;

import core.Unit;
import functions.Function0;
import intro.BottomSheetButtonClicked;
import intro.ButtonType;
import sheet.BottomSheetInfo;

public final class BottomSheetAction implements Function0 {
    public final int variant;
    public final OnboardingViewModel viewModel;
    public final BottomSheetInfo $dialog;

    public BottomSheetAction(OnboardingViewModel onboardingViewModel, BottomSheetInfo sheetInfo, int i2) {
        this.variant = i2;
        this.viewModel = onboardingViewModel;
        // The sheet info is captured at construction, so the id sent is the one from the sheet
        // this callback was built for, not any sheet shown later.
        this.$dialog = sheetInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BottomSheetButtonClicked bottomSheetButtonClicked = new BottomSheetButtonClicked(this.$dialog.id, ButtonType.CONFIRM);
                this.viewModel.onAction(bottomSheetButtonClicked);
                return Unit.INSTANCE;
            default:
                BottomSheetButtonClicked bottomSheetButtonClicked2 = new BottomSheetButtonClicked(this.$dialog.id, ButtonType.CANCEL);
                this.viewModel.onAction(bottomSheetButtonClicked2);
                return Unit.INSTANCE;
        }
    }
}
