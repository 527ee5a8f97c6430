/*
 * Composable content lambda. When it is invoked with a composer, it does one of two things. For
 * kinds 0 and 1 it draws a resource icon from a stored icon id and modifier. For any other kind it
 * renders a page field from a stored search state and page state. It always returns Unit.
 */
package app.ui.search;

import app.compose.internal.Composer;
import app.core.Unit;
import app.function.Function2;
import app.ui.components.ComponentsKt;
import app.ui.modifier.Modifier;
import app.ui.page.PageFieldKt;
import app.ui.search.state.SearchState;
import intro.PageState;

public final class BoundLambda2 implements Function2 {
   public final int kind;
   /**
    * Holds an Integer icon id for kinds 0 and 1, and a SearchState for other kinds. If the kind
    * and the stored types disagree, the casts in invoke throw ClassCastException.
    */
   public final Object target;
   public final Object content;

   public BoundLambda2(int mask, int kind, Object target, Object content) {
      this.kind = kind;
      this.target = target;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      switch(this.kind) {
      case 0:
         // Kinds 0 and 1 lead to the same drawResourceIcon call, with 1 as the final argument.
         ComponentsKt.drawResourceIcon((Integer)this.target, (Modifier)this.content, composer, 1);
         return Unit.INSTANCE;
      case 1:
         ComponentsKt.drawResourceIcon((Integer)this.target, (Modifier)this.content, composer, 1);
         return Unit.INSTANCE;
      default:
         SearchState state = (SearchState)this.target;
         PageState page = (PageState)this.content;
         PageFieldKt.PageField(state, page, composer, 1);
         return Unit.INSTANCE;
      }
   }
}
