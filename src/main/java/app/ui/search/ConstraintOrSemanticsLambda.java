/*
 * Two shared lambdas that capture nothing, selected by index. CONSTRAINT pins a child to all four
 * sides of its constraint parent. SEMANTICS writes the FOCUSED property onto a semantics receiver.
 * Because they hold no state, SearchBarContent remembers these singletons directly instead of
 * allocating new lambdas.
 */
package app.ui.search;

import app.core.Unit;
import app.function.Function1;
import app.kotlin.Equality;
import app.reflect.PropertyRef;
import app.ui.components.ComponentsKt;
import app.ui.constraint.ConstraintRef;
import app.ui.constraint.ConstraintScope;
import app.ui.constraint.HorizontalAnchor;
import app.ui.constraint.VerticalAnchor;
import app.ui.constraint.VerticalAnchorable;
import app.ui.field.FieldKt;
import app.ui.semantics.SemanticsProperties;
import app.ui.semantics.SemanticsPropertyReceiver;
import app.ui.semantics.SemanticsProps;

public final class ConstraintOrSemanticsLambda implements Function1 {
   /**
    * Singleton for index 0. It can be reused across compositions because it captures nothing.
    */
   public static final ConstraintOrSemanticsLambda CONSTRAINT = new ConstraintOrSemanticsLambda(0);
   /**
    * Singleton for the semantics branch. Any index other than 0 takes that branch.
    */
   public static final ConstraintOrSemanticsLambda SEMANTICS = new ConstraintOrSemanticsLambda(1);
   public final int index;

   public ConstraintOrSemanticsLambda(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1) {
      // Unit serves as the return value of both branches. It is also the value stored under
      // FOCUSED in the semantics branch.
      Unit result = Unit.INSTANCE;
      switch(this.index) {
      case 0: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         ConstraintRef parent = scope.parent;
         HorizontalAnchor top = parent.top;
         // Linking both top and bottom to the parent makes the child span the parent's full
         // height. The start and end links below do the same horizontally.
         ComponentsKt.linkVertical(scope.top, top);
         HorizontalAnchor bottom = parent.bottom;
         ComponentsKt.linkVertical(scope.bottom, bottom);
         VerticalAnchor start = parent.start;
         VerticalAnchorable scopeStart = scope.start;
         int unusedFlags = (5 & 0) << 6;
         FieldKt.linkTo(scopeStart, start, 0.0F, 6);
         VerticalAnchor end = parent.end;
         FieldKt.linkTo(scope.end, end, 0.0F, 6);
         return result;
      }
      default: {
         SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)p1;
         Equality.check(receiver, "$this$semantics");
         PropertyRef[] properties = SemanticsProps.properties;
         receiver.set(SemanticsProperties.FOCUSED, result);
         return result;
      }
      }
   }
}
