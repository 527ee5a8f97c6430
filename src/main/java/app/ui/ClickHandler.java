/*
 * Routes a view click to one of four actions chosen by the integer type given at construction,
 * casting the stored target to the class that case expects. Type 0 goes up from an
 * ElevatedAppBarFragment, 6 toggles an IconSwitcher, and 8 runs an ActionItem callback. A target
 * of the wrong class throws ClassCastException only when the view is clicked, not when the handler
 * is built.
 */
package app.ui;

import app.navigation.ActionRunner;

import android.view.View;

import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;

import playersstate.OpenBillingIntent;

// Shared click listener; the type picks which target action runs.
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final ElevatedAppBarFragment fragment = (ElevatedAppBarFragment) this.target;
                // A fragment that is not Dismissible navigates up unconditionally, while a
                // Dismissible one navigates only when isDismissible() returns true.
                if (!(fragment instanceof Dismissible) || ((Dismissible) fragment).isDismissible()) {
                    ActionRunner.findNavController(fragment).navigateUp();
                }
                return;
            }
            case 6: {
                IconSwitcher.toggle((IconSwitcher) this.target);
                return;
            }
            case 8: {
                ((ActionItem) this.target).callback().a();
                return;
            }
            // Every type not listed above lands here, so an unknown type still casts target to
            // VelnoNixFragment.
            default: {
                ((VelnoNixFragment) this.target).getViewModel().handleIntent(OpenBillingIntent.INSTANCE);
            }
        }
    }
}
