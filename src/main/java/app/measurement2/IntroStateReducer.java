/*
 * Builds the intro screen's next view state from the current state and one partial change,
 * replacing exactly one part and copying the other. A PagesConfig replaces the pages and keeps the
 * bottom sheet; a BottomSheetState does the reverse.
 */
package app.measurement2;

import checks.Equality;
import intro.BottomSheetState;
import intro.IntroChange;
import intro.IntroViewState;
import intro.PagesConfig;
import kotlin.NoWhenBranchMatchedException;
import ui.SuspendAction;

/**
 * The intro screen's reducer (OnboardingViewModel's policy; MacFactory kind 9 in the first
 * commit).
 */
public final class IntroStateReducer implements SuspendAction<IntroViewState, IntroChange> {
  @Override
  public IntroViewState invoke(IntroViewState introState, IntroChange introChange) {
    Equality.requireNonNullParameter(introState, "state");
    Equality.requireNonNullParameter(introChange, "partialState");
    if (introChange instanceof PagesConfig) {
      PagesConfig pages = (PagesConfig) introChange;
      return new IntroViewState(pages, introState.bottomSheetDialog);
    }
    // A change of any other IntroChange type throws NoWhenBranchMatchedException instead of
    // leaving the state as it was.
    if (!(introChange instanceof BottomSheetState)) {
      throw new NoWhenBranchMatchedException();
    }
    BottomSheetState bottomSheet = (BottomSheetState) introChange;
    return new IntroViewState(introState.pagesConfig, bottomSheet);
  }
}
