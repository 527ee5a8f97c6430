/*
 * Scroll callback that extends or shrinks the fragment's extended floating action button, judging
 * only by the last of the four scroll values the platform passes.
 */
package app.clickactions.ui;

import android.view.View;

import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import checks.Equality;
import holders.ViewsHolder;

public final class ClickActionsScrollListener implements View.OnScrollChangeListener {
    public final ClickActionsFragment fragment;

    public ClickActionsScrollListener(ClickActionsFragment clickActionsFragment) {
        this.fragment = clickActionsFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ClickActionsFragment clickActionsFragment = this.fragment;
        // At 0, the button is extended; this is separate from the check below.
        if (i4 == 0) {
            // The binding is looked up on every call rather than kept, so it must exist whenever a
            // scroll event arrives.
            ViewsHolder productDao = clickActionsFragment.binding;
            Equality.checkNotNull(productDao);
            ((ExtendedFloatingActionButton) productDao.fab).extend();
        }
        // Sizes 1 to 11 change nothing; from 12 up the sign picks shrink for negative, extend for
        // positive, e.g. -12 shrinks.
        if (Math.abs(i4) >= 12) {
            // Traced: 15 extends, -20 shrinks and 5 does nothing, while 0 was already handled by
            // the extend above and never reaches this branch.
            if (i4 < 0) {
                ViewsHolder productDao2 = clickActionsFragment.binding;
                Equality.checkNotNull(productDao2);
                ((ExtendedFloatingActionButton) productDao2.fab).shrink();
            } else {
                ViewsHolder productDao3 = clickActionsFragment.binding;
                Equality.checkNotNull(productDao3);
                ((ExtendedFloatingActionButton) productDao3.fab).extend();
            }
        }
    }
}
