/*
 * Continuation frame for OnboardingViewModel.confirmAndAdvance that keeps the resumed result and
 * the label between suspensions.
 */
package onboarding;

import continuations.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnboardingViewModel viewModel;

    public RefreshContinuation(OnboardingViewModel onboardingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before confirmAndAdvance is re-entered with this frame and
        // a null argument.
        this.label |= Integer.MIN_VALUE;
        return OnboardingViewModel.confirmAndAdvance(this.viewModel, null, this);
    }
}
