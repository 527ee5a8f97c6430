/*
 * Deferred call to FieldKt.TextField. The constructor captures the label, value, colors, modifier,
 * a boolean, two longs, a shape, two more booleans and a click callback. invoke passes them in the
 * same order, followed by the composer and a fixed 1, then returns Unit.
 */
package app.ui.search;

import app.compose.internal.Composer;
import app.compose.internal.TextFieldColors;
import app.core.Unit;
import app.function.Function0;
import app.function.Function2;
import app.ui.field.FieldKt;
import app.ui.graphics.Shape;
import app.ui.modifier.Modifier;

public final class TextFieldCallLambda implements Function2 {
   public final String label;
   public final String value;
   public final TextFieldColors colors;
   public final Modifier modifier;
   /**
    * In SearchBarContent's direct TextField call, the positions filled here by singleLine,
    * textStyle, fontSize and enabled carry enabled, labelColor, valueColor and selected instead.
    */
   public final boolean singleLine;
   public final long textStyle;
   public final long fontSize;
   public final Shape shape;
   public final boolean enabled;
   public final boolean readOnly;
   public final Function0 onClick;

   public TextFieldCallLambda(String label, String value, TextFieldColors colors, Modifier modifier, boolean singleLine, long textStyle, long fontSize, Shape shape, boolean enabled, boolean readOnly, Function0 onClick, int flags) {
      this.label = label;
      this.value = value;
      this.colors = colors;
      this.modifier = modifier;
      this.singleLine = singleLine;
      this.textStyle = textStyle;
      this.fontSize = fontSize;
      this.shape = shape;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      // Ends with the composer and 1 as the final arguments, whereas SearchBarContent passes 0 in
      // that last position.
      FieldKt.TextField(this.label, this.value, this.colors, this.modifier, this.singleLine, this.textStyle, this.fontSize, this.shape, this.enabled, this.readOnly, this.onClick, composer, 1);
      return Unit.INSTANCE;
   }
}
