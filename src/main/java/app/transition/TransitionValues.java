/*
 * Pairs one view with a map of captured values for it and a list of the transitions that target
 * it.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.compose.state.HashUtils;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        // Views are compared by identity and values by map equality, so two captures of the same
        // view with equal maps are equal.
        return (obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since it combines the same view and values; a null view throws
        // NullPointerException.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String text = HashUtils.concat(("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n", "    values:");
        HashMap hashMap = this.values;
        for (String str : (Set<String>) hashMap.keySet()) {
            text = text + "    " + str + ": " + hashMap.get(str) + "\n";
        }
        return text;
    }
}
