/*
 * Two separate callbacks share this class, and the meaning of the two Object fields depends on the
 * index. At index 0 it is a constraint block: anchor is a ConstraintRef and params is a
 * ContentState. The child sits above the reference, spans the parent's width, and is shown or
 * hidden according to the content's enabled flag. At any other index it is a failure handler:
 * anchor is a SyncController and params is a CancellableTask. A SyncException's code is recorded,
 * and then the task is cancelled.
 */
package app.ui.search;

import app.compose.state.SwitchLambda;
import app.core.Unit;
import app.function.Function1;
import app.kotlin.Equality;
import app.ui.constraint.ConstraintRef;
import app.ui.constraint.ConstraintScope;
import app.ui.constraint.VerticalAnchor;
import app.ui.constraint.Visibility;
import app.ui.field.FieldKt;
import app.ui.search.state.ContentState;
import app.util.SyncController;
import app.util.async.CancellableTask;
import app.widget.SyncException;

public final class ErrorOrFocusLambda implements Function1 {
   public final int index;
   public final Object anchor;
   public final Object params;

   public ErrorOrFocusLambda(Object anchor, int index, Object params) {
      this.index = index;
      this.anchor = anchor;
      this.params = params;
   }

   @Override
   public final Object invoke(Object p1) {
      switch(this.index) {
      case 0: {
         ConstraintScope scope = (ConstraintScope)p1;
         Equality.check(scope, "$this$constrainAs");
         ConstraintRef anchor = (ConstraintRef)this.anchor;
         // Links the child's bottom to the reference's top, passing 12 and 0 as the last two
         // arguments.
         scope.bottom.linkTo(anchor.top, 12, 0);
         ConstraintRef parent = scope.parent;
         VerticalAnchor start = parent.start;
         FieldKt.linkTo(scope.start, start, 0.0F, 6);
         VerticalAnchor end = parent.end;
         FieldKt.linkTo(scope.end, end, 0.0F, 6);
         // The enabled flag is read each time the block runs, not when the block is created. True
         // gives VISIBLE and false gives GONE, and the result is queued as a scope task.
         Visibility visibility = ((Boolean)((ContentState)this.params).enabled.getValue()).booleanValue() ? Visibility.VISIBLE : Visibility.GONE;
         scope.tasks.add(new SwitchLambda(scope, 13, visibility));
         return Unit.INSTANCE;
      }
      default: {
         Throwable it = (Throwable)p1;
         // Only a SyncException carries a code. Other throwables skip straight to cancellation.
         if (it instanceof SyncException) {
            int code = ((SyncException)it).code;
            ((SyncController)this.anchor).statusCode.compareAndSet(-256, code);
         }

         ((CancellableTask)this.params).cancel(false);
         return Unit.INSTANCE;
      }
      }
   }
}
