/*
 * Constraint block for one child of a constraint layout, chosen by index and built around a single
 * reference. Index 0 stretches the child across the parent's width and links it vertically from
 * the parent's top to the reference's top. Index 1 fills the parent's height and places the child
 * between the parent's start and the reference's start. Any other index fills the parent's height
 * and places the child between the reference's end and the parent's end. SearchBarContent uses
 * index 0 for the icon, which sits above the title.
 */
package app.ui.search;

import app.core.Unit;
import app.function.Function1;
import app.kotlin.Equality;
import app.ui.components.ComponentsKt;
import app.ui.constraint.ConstraintRef;
import app.ui.constraint.ConstraintScope;
import app.ui.constraint.HorizontalAnchor;
import app.ui.constraint.VerticalAnchor;
import app.ui.field.FieldKt;

public final class ConstraintLambda implements Function1 {
   public final int index;
   public final ConstraintRef anchor;

   public ConstraintLambda(ConstraintRef anchor, int index) {
      this.index = index;
      this.anchor = anchor;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.index) {
      case 0: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         ConstraintRef parent = scope.parent;
         // The vertical span runs from the parent's top to the reference's top and passes 1.0F as
         // the last argument. AnchorSpacingLambda passes 0.0F for its own span between two
         // references.
         ConstraintScope.linkAnchors(scope, parent.top, this.anchor.top, 1.0F);
         VerticalAnchor start = parent.start;
         FieldKt.linkTo(scope.start, start, 0.0F, 6);
         VerticalAnchor end = parent.end;
         FieldKt.linkTo(scope.end, end, 0.0F, 6);
         return Unit.INSTANCE;
      }
      case 1: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         ConstraintRef parent = scope.parent;
         HorizontalAnchor top = parent.top;
         ComponentsKt.linkVertical(scope.top, top);
         HorizontalAnchor bottom = parent.bottom;
         ComponentsKt.linkVertical(scope.bottom, bottom);
         VerticalAnchor start = parent.start;
         FieldKt.linkTo(scope.start, start, 0.0F, 6);
         ConstraintRef anchor = this.anchor;
         // The child's end meets the reference's start, so with index 1 the child lies on the
         // start side of the reference. The default branch mirrors this on the end side.
         FieldKt.linkTo(scope.end, anchor.start, 0.0F, 6);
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
         ConstraintRef anchor = this.anchor;
         FieldKt.linkTo(scope.start, anchor.end, 0.0F, 6);
         VerticalAnchor end = parent.end;
         FieldKt.linkTo(scope.end, end, 0.0F, 6);
         return Unit.INSTANCE;
      }
      }
   }
}
