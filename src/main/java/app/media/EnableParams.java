/*
 * Immutable value holding a single enable flag. Two instances are equal exactly when their flags
 * match, and hashCode and toString derive from that flag alone.
 */
package app.media;

public final class EnableParams {
    public final boolean enable;

   public EnableParams(boolean enable) {
      this.enable = enable;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EnableParams) {
            if (this.enable == ((EnableParams)other).enable) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.enable);
   }

   public String toString() {
      return "Params(enable=" + this.enable + ")";
   }
}
