package home;

import android.view.View;

import app.zaldevik.volumee.ui.main.MainFragment;

import mainmodel.BatteryOptimizationEvent;
import mainmodel.DismissEvent;
import mainmodel.IoEvent;
import mainmodel.PauseEvent;
import mainmodel.PlayEvent;
import mainmodel.RefreshEvent;
import mainmodel.SkipEvent;
import mainmodel.VolumeEvent;

/**
 * Taps on the dashboard (MainFragment.onViewCreated): 0 the service toggle, 1 the players card, 2
 * the accessibility row, 3 the notification-access row, 4 the tertiary card, 5 the status card, 6
 * the help row, 7 the footer (pro-version card).
 */
public final class ClickHandler implements View.OnClickListener {
    public final MainFragment fragment;
    public final int kind;

    public ClickHandler(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The toggle is tagged "active" while the service is on.
                fragment.getViewModel().handleEvent("active".equals(view.getTag()) ? PauseEvent.INSTANCE : PlayEvent.INSTANCE);
                return;
            case 1:
            case 5:
                fragment.getViewModel().handleEvent(RefreshEvent.INSTANCE);
                return;
            case 2:
                fragment.getViewModel().handleEvent(SkipEvent.INSTANCE);
                return;
            case 3:
                fragment.getViewModel().handleEvent(VolumeEvent.INSTANCE);
                return;
            case 4:
                fragment.getViewModel().handleEvent(BatteryOptimizationEvent.INSTANCE);
                return;
            case 6:
                fragment.getViewModel().handleEvent(IoEvent.INSTANCE);
                return;
            default:
                fragment.getViewModel().handleEvent(DismissEvent.INSTANCE);
        }
    }
}
