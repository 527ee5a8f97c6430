/*
 * Holds the navigation arguments of the long-click action screen: a required title and an optional
 * click action id, read from a Bundle by fromBundle. A missing or null title throws, and a missing
 * id becomes -1. Equality, hashing and toString use only title and clickActionId, and actionType
 * always holds the same value as clickActionId.
 */
package e3;

import android.os.Bundle;
import android.os.Parcelable;

import app.zaldevik.volumee.utils.string.DisplayableString;

import java.io.Serializable;

public final class EditLongClickActionFragmentArgs implements androidx.navigation.NavArgs {
    public final int clickActionId;
    public final DisplayableString title;

    /** clickActionId, as the edit screen reads it. */
    public final int actionType;

    public EditLongClickActionFragmentArgs(DisplayableString displayableString, int i) {
        this.title = displayableString;
        this.clickActionId = i;
        this.actionType = i;
    }

    public static final EditLongClickActionFragmentArgs fromBundle(Bundle bundle) {
        int i;
        R7.j_2.f(bundle, "bundle");
        // The class loader is set so the DisplayableString stored in the bundle can be read back
        // with this app's classes.
        bundle.setClassLoader(EditLongClickActionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // This runtime check ensures DisplayableString can be stored in a Bundle before the title
        // is read. Otherwise it throws UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(DisplayableString.class) && !Serializable.class.isAssignableFrom(DisplayableString.class)) {
            throw new UnsupportedOperationException(DisplayableString.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        DisplayableString displayableString = (DisplayableString) bundle.get("title");
        if (displayableString == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (bundle.containsKey("clickActionId")) {
            i = bundle.getInt("clickActionId");
        } else {
            // -1 stands for no id given, and it is the value the args carry when the key is
            // absent.
            i = -1;
        }
        return new EditLongClickActionFragmentArgs(displayableString, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLongClickActionFragmentArgs)) {
            return false;
        }
        EditLongClickActionFragmentArgs editLongClickActionFragmentArgs = (EditLongClickActionFragmentArgs) obj;
        // Titles are compared with a null-aware equality helper. The ids must match exactly.
        if (!R7.j_2.a(this.title, editLongClickActionFragmentArgs.title) || this.clickActionId != editLongClickActionFragmentArgs.clickActionId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the title hash times 31, plus the id. For example, a title hash of 2 and an
        // id of 5 give 67.
        return Integer.hashCode(this.clickActionId) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EditLongClickActionFragmentArgs(title=" + this.title + ", clickActionId=" + this.clickActionId + ")";
    }
}
