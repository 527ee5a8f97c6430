/*
 * Button callback that forwards a navigation action to the view model: variant 0 sends
 * NextClicked, and any other variant sends FinishClicked. Both are shared singleton instances.
 */
package onboarding;

import core.Unit;
import functions.Function0;
import intro.FinishClicked;
import intro.NextClicked;

public final class NavigationAction implements Function0 {
    public final int variant;
    public final OnboardingViewModel viewModel;

    /**
     * The int picks the action once; it stays fixed for the life of the callback.
     */
    public NavigationAction(OnboardingViewModel onboardingViewModel, int i2) {
        this.variant = i2;
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NextClicked nextClicked = NextClicked.INSTANCE;
                this.viewModel.onAction(nextClicked);
                return Unit.INSTANCE;
            default:
                FinishClicked finishClicked = FinishClicked.INSTANCE;
                this.viewModel.onAction(finishClicked);
                return Unit.INSTANCE;
        }
    }
}
