/*
 * Deferred call to FieldKt.SimpleField. The constructor captures the label, the enabled and
 * read-only flags, colors, modifier, a long value and the change callback. invoke passes them
 * along with the composer and a fixed 1, then returns Unit. SearchBarContent makes the same call
 * directly and passes 0 in that final position.
 */
package app.ui.search;

import app.compose.internal.Composer;
import app.compose.internal.TextFieldColors;
import app.core.Unit;
import app.function.Function1;
import app.function.Function2;
import app.ui.field.FieldKt;
import app.ui.modifier.Modifier;

public final class FieldCallLambda implements Function2 {
   public final String label;
   public final boolean enabled;
   public final boolean readOnly;
   public final TextFieldColors colors;
   public final Modifier modifier;
   /**
    * Passed through to SimpleField in the position where SearchBarContent supplies a packed color
    * value.
    */
   public final long elevation;
   public final Function1 onValueChange;

   public FieldCallLambda(String label, boolean enabled, boolean readOnly, TextFieldColors colors, Modifier modifier, long elevation, Function1 onValueChange, int flags) {
      this.label = label;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.colors = colors;
      this.modifier = modifier;
      this.elevation = elevation;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      FieldKt.SimpleField(this.label, this.enabled, this.readOnly, this.colors, this.modifier, this.elevation, this.onValueChange, composer, 1);
      return Unit.INSTANCE;
   }
}
