/*
 * Restart lambda that calls RoomSuspendHelper.introScreen again with the captured modifier,
 * function and view model. Both variants make the identical call.
 */
package onboarding;

import core.Unit;
import functions.Function1;
import functions.Function2;
import runtime.Composer;
import screens.RoomSuspendHelper;
import ui.Modifier;

public final class PageLayoutContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function1 state;
    public final OnboardingViewModel page;
    public final int changedFlags;

    public PageLayoutContent(Modifier modifier, Function1 function1, OnboardingViewModel onboardingViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.state = function1;
        this.page = onboardingViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // Sets the low bit of the captured flags before the call; for example, captured 6
                // becomes 7 and captured 7 stays 7.
                RoomSuspendHelper.introScreen(this.modifier, this.state, this.page, composer, this.changedFlags | 1);
                return Unit.INSTANCE;
            default:
                RoomSuspendHelper.introScreen(this.modifier, this.state, this.page, composer, this.changedFlags | 1);
                return Unit.INSTANCE;
        }
    }
}
