/*
 * Captures every argument of one ActionRunner.run call so that the call can be made later as
 * composable content. Invoking it with a composer passes the width, height, leading and trailing
 * slots, colors, modifier, placeholder, action callback and padding through unchanged, then
 * returns Unit.
 */
package app.ui.search;

import app.action.ActionRunner;
import app.compose.internal.Composer;
import app.compose.internal.TextFieldColors;
import app.core.Unit;
import app.function.Function0;
import app.function.Function2;
import app.ui.modifier.Modifier;
import app.ui.spacing.PaddingValues;

public final class ComponentCallLambda implements Function2 {
   /**
    * Width and height are forwarded as the first two arguments of ActionRunner.run without any
    * checks.
    */
   public final float width;
   public final float height;
   public final Function0 leading;
   public final TextFieldColors colors;
   public final Function0 trailing;
   public final Modifier modifier;
   public final String placeholder;
   public final Function0 onAction;
   public final PaddingValues padding;

   public ComponentCallLambda(float width, float height, Function0 leading, TextFieldColors colors, Function0 trailing, Modifier modifier, String placeholder, Function0 onAction, PaddingValues padding, int flags) {
      this.width = width;
      this.height = height;
      this.leading = leading;
      this.colors = colors;
      this.trailing = trailing;
      this.modifier = modifier;
      this.placeholder = placeholder;
      this.onAction = onAction;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      PaddingValues padding = this.padding;
      // The arguments reach ActionRunner.run in the same order the constructor received them. They
      // are followed by the composer and a fixed integer constant.
      ActionRunner.run(this.width, this.height, this.leading, this.colors, this.trailing, this.modifier, this.placeholder, this.onAction, padding, composer, 100663351);
      Object result = Unit.INSTANCE;
      return result;
   }
}
