/*
 * Holds the one navigation argument of the click-action edit screen, clickActionId, and rebuilds
 * it from a Bundle; the constructor always sets actionId to the same value.
 */
package editaction;

import android.os.Bundle;

import androidx.emoji2.text.p_2;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EditClickActionFragmentArgs implements NavArgs {
   public final int clickActionId;

   /** clickActionId, as the edit screen reads it. */
   public final int actionId;

   public EditClickActionFragmentArgs(int clickActionId) {
      super();
      this.clickActionId = clickActionId;
      this.actionId = clickActionId;
   }

   public static final EditClickActionFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(EditClickActionFragmentArgs.class.getClassLoader());
      // An absent key yields -1 instead of getInt's default of 0, so an empty bundle gives
      // clickActionId -1 while an explicit 0 stays 0.
      int clickActionId = bundle.containsKey("clickActionId") ? bundle.getInt("clickActionId") : -1;
      return new EditClickActionFragmentArgs(clickActionId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditClickActionFragmentArgs)) {
         return false;
      } else {
         EditClickActionFragmentArgs args = (EditClickActionFragmentArgs)other;
         // Equality and hashCode look only at clickActionId; actionId always matches it, so
         // comparing it as well would add nothing.
         return this.clickActionId == args.clickActionId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.clickActionId);
   }

   @Override
   public final String toString() {
      return p_2.s(new StringBuilder("EditClickActionFragmentArgs(clickActionId="), this.clickActionId, ")");
   }
}
