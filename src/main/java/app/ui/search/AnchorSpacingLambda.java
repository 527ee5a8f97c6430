/*
 * Supplies one of two constraint blocks, chosen by index, for a child of a constraint layout, and
 * applies it to the child's ConstraintScope. Index 0 queues a packed chain style, links the child
 * vertically between the start reference's bottom and the end reference's top, and stretches it
 * across the parent's width. Any other index fills the parent's height and places the child
 * horizontally between the two references, with a margin of 40 on each side. SearchBarContent uses
 * index 0 for the subtitle, which sits between the title and the text field.
 */
package app.ui.search;

import app.compose.state.SwitchLambda;
import app.core.Unit;
import app.delegate.DelegateHolder;
import app.function.Function1;
import app.kotlin.Equality;
import app.ui.components.ComponentsKt;
import app.ui.constraint.ChainStyle;
import app.ui.constraint.ConstraintRef;
import app.ui.constraint.ConstraintScope;
import app.ui.constraint.HorizontalAnchor;
import app.ui.constraint.VerticalAnchor;
import app.ui.field.FieldKt;

public final class AnchorSpacingLambda implements Function1 {
   /**
    * Selects the branch in invoke. Only 0 gives the chained vertical placement; every other value
    * gives the horizontal placement between the references.
    */
   public final int index;
   public final ConstraintRef startAnchor;
   public final ConstraintRef endAnchor;

   public AnchorSpacingLambda(ConstraintRef startAnchor, ConstraintRef endAnchor, int index) {
      this.index = index;
      this.startAnchor = startAnchor;
      this.endAnchor = endAnchor;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.index) {
      case 0: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         // The chain style is wrapped in a holder and added to the scope's task list. It therefore
         // takes effect when those tasks run, not at this line.
         DelegateHolder chainStyle = new DelegateHolder(ChainStyle.PACKED);
         scope.tasks.add(new SwitchLambda(scope, 12, chainStyle));
         ConstraintRef startAnchor = this.startAnchor;
         ConstraintRef endAnchor = this.endAnchor;
         ConstraintScope.linkAnchors(scope, startAnchor.bottom, endAnchor.top, 0.0F);
         ConstraintRef parent = scope.parent;
         VerticalAnchor start = parent.start;
         FieldKt.linkTo(scope.start, start, 0.0F, 6);
         VerticalAnchor end = parent.end;
         FieldKt.linkTo(scope.end, end, 0.0F, 6);
         return Unit.INSTANCE;
      }
      default: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         ConstraintRef parent = scope.parent;
         HorizontalAnchor top = parent.top;
         ComponentsKt.linkVertical(scope.top, top);
         HorizontalAnchor bottom = parent.bottom;
         ComponentsKt.linkVertical(scope.bottom, bottom);
         ConstraintRef startAnchor = this.startAnchor;
         // The same margin of 40 is used for both horizontal links. The child's start meets the
         // start reference's end, and the child's end meets the end reference's start.
         float margin = 40;
         FieldKt.linkTo(scope.start, startAnchor.end, margin, 4);
         ConstraintRef endAnchor = this.endAnchor;
         FieldKt.linkTo(scope.end, endAnchor.start, margin, 4);
         return Unit.INSTANCE;
      }
      }
   }
}
