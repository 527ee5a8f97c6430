/*
 * One listener class serves two roles: action 0 sends StopAction, and any other value, not only 1,
 * sends StartAction. The view model is fetched from the fragment on every click, not stored.
 */
package tile;

import android.view.View;

import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import tilestate.StartAction;
import tilestate.StopAction;

public final class TileClickListener implements View.OnClickListener {
    public final int action;
    public final StartStopTileFragment fragment;

    public TileClickListener(StartStopTileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.getViewModel().handleAction(StopAction.INSTANCE);
                return;
            default:
                this.fragment.getViewModel().handleAction(StartAction.INSTANCE);
                return;
        }
    }
}
