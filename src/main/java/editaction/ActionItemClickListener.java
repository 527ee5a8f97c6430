/*
 * Forwards a picked list item to one of two edit screens and uses the item's row id as the chosen
 * action. Variant 0 treats the fragment as an EditClickActionFragment and sends a TargetId event;
 * every other variant treats it as an EditLongClickActionFragment and calls onAction with a
 * SelectActionType.
 */
package editaction;

import app.ui.ElevatedAppBarFragment;

import android.view.View;
import android.widget.AdapterView;

import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;
import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;

import app.triggers.state.TargetId;

import model.SelectActionType;

public final class ActionItemClickListener implements AdapterView.OnItemClickListener {
   // Selects which fragment type this listener serves
   public final int variant;
   public final ElevatedAppBarFragment fragment;

   public ActionItemClickListener(ElevatedAppBarFragment fragment, int variant) {
      super();
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      int actionId;
      ElevatedAppBarFragment fragment;
      switch (this.variant) {
         case 0:
            fragment = this.fragment;
            // The cast keeps only the low 32 bits of the row id, so 5L becomes 5, but ids outside
            // int range wrap.
            actionId = (int)id;
            ((EditClickActionFragment)fragment).getViewModel().handleEvent(new TargetId(actionId));
            break;
         default:
            fragment = this.fragment;
            actionId = (int)id;
            ((EditLongClickActionFragment)fragment).getViewModel().onAction(new SelectActionType(actionId));
      }

   }
}
