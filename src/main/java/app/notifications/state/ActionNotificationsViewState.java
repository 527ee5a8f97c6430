/*
 * Immutable screen state built from five parts, any of which may be null. copy$default makes a
 * changed copy in which mask bits choose which parts keep their old value. equals and hashCode
 * cover all five parts, and hashCode counts a null part as 0.
 */
package app.notifications.state;

import checks.Equality;

public final class ActionNotificationsViewState {
    public final ProVersionInfo proVersionInfo;
    public final NotificationsDisabledWarning notificationsDisabledWarning;
    public final Switcher switcher;
    public final Mode mode;
    public final TurnOnScreenSwitcher turnOnScreenSwitcher;

    public ActionNotificationsViewState(ProVersionInfo proVersionInfo, NotificationsDisabledWarning notificationsDisabledWarning, Switcher switcher, Mode mode, TurnOnScreenSwitcher turnOnScreenSwitcher) {
        this.proVersionInfo = proVersionInfo;
        this.notificationsDisabledWarning = notificationsDisabledWarning;
        this.switcher = switcher;
        this.mode = mode;
        this.turnOnScreenSwitcher = turnOnScreenSwitcher;
    }

    /**
     * Each mask bit, in field order 1, 2, 4, 8, 16, keeps the existing field when set and takes
     * the argument when clear. With mask 27 (1+2+8+16) only the switcher argument is used and the
     * other four parts come from the old state; bits above 16 are ignored.
     */
    public static ActionNotificationsViewState copy$default(ActionNotificationsViewState actionNotificationsViewState, ProVersionInfo proVersionInfo, NotificationsDisabledWarning notificationsDisabledWarning, Switcher switcher, Mode mode, TurnOnScreenSwitcher turnOnScreenSwitcher, int mask) {
        ProVersionInfo proVersionInfo2;
        NotificationsDisabledWarning notificationsDisabledWarning2;
        Switcher switcher2;
        Mode mode2;
        TurnOnScreenSwitcher turnOnScreenSwitcher2;
        if ((mask & 1) != 0) {
            proVersionInfo2 = actionNotificationsViewState.proVersionInfo;
        } else {
            proVersionInfo2 = proVersionInfo;
        }
        if ((mask & 2) != 0) {
            notificationsDisabledWarning2 = actionNotificationsViewState.notificationsDisabledWarning;
        } else {
            notificationsDisabledWarning2 = notificationsDisabledWarning;
        }
        if ((mask & 4) != 0) {
            switcher2 = actionNotificationsViewState.switcher;
        } else {
            switcher2 = switcher;
        }
        if ((mask & 8) != 0) {
            mode2 = actionNotificationsViewState.mode;
        } else {
            mode2 = mode;
        }
        if ((mask & 16) != 0) {
            turnOnScreenSwitcher2 = actionNotificationsViewState.turnOnScreenSwitcher;
        } else {
            turnOnScreenSwitcher2 = turnOnScreenSwitcher;
        }
        // getClass() serves only as a null check; with mask 0 no field of the old state is read,
        // so this is where a null state throws NullPointerException.
        actionNotificationsViewState.getClass();
        return new ActionNotificationsViewState(proVersionInfo2, notificationsDisabledWarning2, switcher2, mode2, turnOnScreenSwitcher2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionNotificationsViewState)) {
            return false;
        }
        ActionNotificationsViewState actionNotificationsViewState = (ActionNotificationsViewState) obj;
        // Parts are compared in declaration order, and the first mismatch returns false.
        if (!Equality.areEqual(this.proVersionInfo, actionNotificationsViewState.proVersionInfo) || !Equality.areEqual(this.notificationsDisabledWarning, actionNotificationsViewState.notificationsDisabledWarning) || !Equality.areEqual(this.switcher, actionNotificationsViewState.switcher) || !Equality.areEqual(this.mode, actionNotificationsViewState.mode) || !Equality.areEqual(this.turnOnScreenSwitcher, actionNotificationsViewState.turnOnScreenSwitcher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The five parts are folded in field order as ((((a*31+b)*31+c)*31+d)*31+e), with a null
        // part counting 0. With only an enabled switcher set, c is 1231 and the result is
        // 1231*31*31 = 1182991.
        ProVersionInfo proVersionInfo = this.proVersionInfo;
        int hashCode = (proVersionInfo == null ? 0 : proVersionInfo.hashCode()) * 31;
        NotificationsDisabledWarning notificationsDisabledWarning = this.notificationsDisabledWarning;
        int hashCode2 = (hashCode + (notificationsDisabledWarning == null ? 0 : notificationsDisabledWarning.hashCode())) * 31;
        Switcher switcher = this.switcher;
        // The switcher is hashed through its enabled flag directly, which gives the same number as
        // Switcher.hashCode().
        int hashCode3 = (hashCode2 + (switcher == null ? 0 : Boolean.hashCode(switcher.enabled))) * 31;
        Mode mode = this.mode;
        int i2 = (hashCode3 + (mode == null ? 0 : mode.hashCode())) * 31;
        TurnOnScreenSwitcher turnOnScreenSwitcher = this.turnOnScreenSwitcher;
        return i2 + (turnOnScreenSwitcher != null ? turnOnScreenSwitcher.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionNotificationsViewState(proVersionInfo=" + this.proVersionInfo + ", notificationsDisabledWarning=" + this.notificationsDisabledWarning + ", switcher=" + this.switcher + ", mode=" + this.mode + ", turnOnScreenSwitcher=" + this.turnOnScreenSwitcher + ')';
    }
}
