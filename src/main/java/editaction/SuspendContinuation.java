/*
 * Keeps the suspended state of the view model's confirmAction coroutine. invokeSuspend stores the
 * resumed result, sets the sign bit of label, and re-enters confirmAction with this same
 * continuation.
 */
package editaction;

import I7.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public boolean started;
   public Object result;
   public int label;
   public final MainViewModel viewModel;

   public SuspendContinuation(MainViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.access$confirmAction(this.viewModel, this);
   }
}
