/*
 * Supplies, as a zero-argument Kotlin function, either the fragment's arguments Bundle for variant
 * 0 or the fragment itself for any other variant.
 */
package editaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
   // Selects whether the arguments or the fragment itself is returned
   public final int variant;
   public final EditClickActionFragment fragment;

   public ArgumentsProvider(EditClickActionFragment fragment, int variant) {
      super(0);
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            Fragment fragment = this.fragment;
            Bundle arguments = fragment.getArguments();
            // This branch never returns null: a fragment without arguments makes the call throw
            // IllegalStateException, and the message names that fragment.
            if (arguments != null) {
               return arguments;
            }

            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
         default:
            return this.fragment;
      }
   }
}
