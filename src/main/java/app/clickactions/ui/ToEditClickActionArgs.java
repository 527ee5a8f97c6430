/*
 * Navigation directions to the edit screen, carrying one click-action id that getArguments stores
 * under the key "clickActionId".
 */
package app.clickactions.ui;

import android.os.Bundle;

import androidx.emoji2.text.p_2;

import androidx.navigation.NavDirections;

public final class ToEditClickActionArgs implements NavDirections {
    public final int clickActionId;

    public ToEditClickActionArgs(int i) {
        this.clickActionId = i;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("clickActionId", this.clickActionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Returns a fixed action id that differs from the one in ToEditLongClickActionArgs.
        return 2131230799;
    }

    /**
     * Equality and hashCode use only the id, so two instances built with -1 are equal and hash
     * alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEditClickActionArgs)) {
            return false;
        }
        if (this.clickActionId != ((ToEditClickActionArgs) obj).clickActionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.clickActionId);
    }

    @Override
    public final String toString() {
        return p_2.s(new StringBuilder("ActionClickActionsFragmentToEditClickActionFragment(clickActionId="), this.clickActionId, ")");
    }
}
