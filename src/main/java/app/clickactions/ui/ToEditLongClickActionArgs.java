/*
 * Navigation directions to the long-click edit screen, carrying a title and a click-action id as
 * bundle arguments; equality, hashing and toString all cover both fields.
 */
package app.clickactions.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.emoji2.text.p_2;

import app.zaldevik.volumee.utils.string.DisplayableString;
import androidx.navigation.NavDirections;
import text.ResDisplayableString;

import java.io.Serializable;

public final class ToEditLongClickActionArgs implements NavDirections {
    public final int clickActionId;
    public final ResDisplayableString title;

    public ToEditLongClickActionArgs(ResDisplayableString resDisplayableString, int i) {
        this.title = resDisplayableString;
        this.clickActionId = i;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the declared type DisplayableString, not on the title's runtime class.
        // Parcelable is tried first, then Serializable. If the type is neither, every call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DisplayableString.class)) {
            bundle.putParcelable("title", this.title);
        } else {
            if (!Serializable.class.isAssignableFrom(DisplayableString.class)) {
                throw new UnsupportedOperationException(DisplayableString.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("title", (Serializable) (Object) this.title);
        }
        // The id goes in under "clickActionId" in both branches.
        bundle.putInt("clickActionId", this.clickActionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131230800;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToEditLongClickActionArgs)) {
            return false;
        }
        ToEditLongClickActionArgs toEditLongClickActionArgs = (ToEditLongClickActionArgs) obj;
        // Both the title and the id must match.
        if (this.title.equals(toEditLongClickActionArgs.title) && this.clickActionId == toEditLongClickActionArgs.clickActionId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 times the title's hash plus the id's hash; for example, a title hash of 2 and an id
        // of 5 give 67.
        return Integer.hashCode(this.clickActionId) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionClickActionsFragmentToEditLongClickActionFragment(title=");
        sb.append(this.title);
        sb.append(", clickActionId=");
        return p_2.s(sb, this.clickActionId, ")");
    }
}
