/*
 * Immutable output holding a visibility flag next to a fixed stringId constant. Equality compares
 * only the flag, since the constant is the same for every instance.
 */
package app.media;

public final class OutputState {
   public final boolean visible;

   public OutputState(boolean visible) {
      this.visible = visible;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OutputState) {
            OutputState output = (OutputState)other;
            if (this.visible == output.visible) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fixed stringId with the flag the way a two-field value type does:
      // hash(constant) * 31 + Boolean.hashCode(visible). Equal flags therefore always give equal
      // hashes.
      int stringIdHash = Integer.hashCode(2131886482) * 31;
      return Boolean.hashCode(this.visible) + stringIdHash;
   }

   @Override
   public final String toString() {
      return androidx.emoji2.text.p_2.t(new StringBuilder("Output(stringId=2131886482, visible="), this.visible, ")");
   }
}
