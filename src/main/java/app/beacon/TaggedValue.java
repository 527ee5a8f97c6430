/*
 * Immutable holder that pairs a label with an enabled flag and an integer type; the two-argument
 * constructor fixes the type at 2, and toString gives its own form only for type 0.
 */
package app.beacon;

public final class TaggedValue {
   
   public final int type;
   
   public final String label;
   public final boolean enabled;
   
   public TaggedValue(String label, boolean enabled) {
      type = 2;
      this.enabled = enabled;
      this.label = label;
   }
   
   public TaggedValue(String label, int type, boolean enabled) { 
      this.type = type;
      this.label = label;
      this.enabled = enabled;
   }
   
   @Override
   public String toString() {
      // only type 0 has its own text form
      switch (type) {
         case 0:
            String label = this.label;
            int length = String.valueOf(label).length();
            // Capacity is the label length plus 7: two braces and up to five characters for
            // "false"; for example, label "x" with enabled true gives "{x}true".
            StringBuilder builder = new StringBuilder(length + 7);
            builder.append("{");
            builder.append(label);
            builder.append('}');
            return builder.append(this.enabled).toString();
         default:
            return super.toString();
      }
   }
}
