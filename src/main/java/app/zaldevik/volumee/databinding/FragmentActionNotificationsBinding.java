package app.zaldevik.volumee.databinding;

import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

/**
 * The views of fragment_action_notifications that ActionNotificationsFragment binds: the mode
 * cards and their layout, the notifications switch, and the turn-on-screen layout and switch.
 */
public final class FragmentActionNotificationsBinding {
    public final SettingsCardWithIcons modeCards;
    public final DisableableConstraintLayout modeLayout;
    public final IconSwitcher switcherView;
    public final DisableableConstraintLayout turnOnScreenLayout;
    public final IconSwitcher turnOnScreenSwitcherView;

    public FragmentActionNotificationsBinding(SettingsCardWithIcons modeCards, DisableableConstraintLayout modeLayout, IconSwitcher switcherView, DisableableConstraintLayout turnOnScreenLayout, IconSwitcher turnOnScreenSwitcherView) {
        this.modeCards = modeCards;
        this.modeLayout = modeLayout;
        this.switcherView = switcherView;
        this.turnOnScreenLayout = turnOnScreenLayout;
        this.turnOnScreenSwitcherView = turnOnScreenSwitcherView;
    }
}
