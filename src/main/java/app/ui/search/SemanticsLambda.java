/*
 * Semantics block that stores the captured SemanticsState on a semantics receiver, using the
 * stateDelegate in SemanticsStateDelegates. Both index branches do the same work: cast and check
 * the receiver, write the state under the first delegate property, and return Unit. The index
 * therefore does not change the outcome.
 */
package app.ui.search;

import app.core.Unit;
import app.function.Function1;
import app.kotlin.Equality;
import app.kotlin.Lambda;
import app.reflect.PropertyRef;
import app.ui.constraint.SemanticsState;
import app.ui.constraint.SemanticsStateDelegates;
import app.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsLambda extends Lambda implements Function1 {
   public final int index;
   /**
    * The value written into the receiver's semantics. It is captured once at construction and
    * shared by every call.
    */
   public final SemanticsState state;

   public SemanticsLambda(SemanticsState state, int index) {
      super(1);
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1) {
      Unit result = Unit.INSTANCE;
      SemanticsState state = this.state;
      switch(this.index) {
      case 0: {
         SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)p1;
         Equality.check(receiver, "$this$semantics");
         PropertyRef[] properties = SemanticsStateDelegates.properties;
         // Element 0 of the property array is the property the delegate writes. An empty array
         // would throw ArrayIndexOutOfBoundsException here.
         PropertyRef property = SemanticsStateDelegates.properties[0];
         SemanticsStateDelegates.stateDelegate.setValue(receiver, property, state);
         return result;
      }
      default: {
         SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)p1;
         Equality.check(receiver, "$this$semantics");
         PropertyRef[] properties = SemanticsStateDelegates.properties;
         PropertyRef property = SemanticsStateDelegates.properties[0];
         // Writes the same state under the same property as the index 0 branch.
         SemanticsStateDelegates.stateDelegate.setValue(receiver, property, state);
         return result;
      }
      }
   }
}
