/*
 * Turns a click on one of the edit screen's buttons into an event for the fragment's view model,
 * and the variant fixed at construction picks the event. The view model is fetched through the
 * fragment on every click, so the listener keeps only the fragment and the variant.
 */
package editaction;

import android.view.View;

import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;

import app.triggers.state.ButtonEvent;
import app.triggers.state.EmptyState;
import app.triggers.state.Reducer;
import app.triggers.state.RefHolder;
import app.triggers.state.WrappedRef;

public final class ActionButtonClickListener implements View.OnClickListener {
   // Selects which button this listener handles
   public final int variant;
   public final EditClickActionFragment fragment;

   public ActionButtonClickListener(EditClickActionFragment fragment, int variant) {
      super();
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      EditClickActionFragment fragment = this.fragment;
      switch (this.variant) {
         case 0:
            fragment.getViewModel().handleEvent(ButtonEvent.INSTANCE);
            break;
         case 1:
            fragment.getViewModel().handleEvent(new WrappedRef(RefHolder.BACKSPACE));
            break;
         case 2:
            fragment.getViewModel().handleEvent(Reducer.SEQUENCE);
            break;
         case 3:
            fragment.getViewModel().handleEvent(new EmptyState());
            break;
         case 4:
            fragment.getViewModel().handleEvent(new WrappedRef(RefHolder.UP));
            break;
         case 5:
            fragment.getViewModel().handleEvent(new WrappedRef(RefHolder.DOWN));
            break;
         // Any variant other than 0 to 5, negative values included, sends the DOUBLE reference
         // event, so an unexpected variant still sends an event rather than nothing.
         default:
            fragment.getViewModel().handleEvent(new WrappedRef(RefHolder.DOUBLE));
      }

   }
}
