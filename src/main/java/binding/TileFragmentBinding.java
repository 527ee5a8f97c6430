package binding;

import android.view.View;

/**
 * View binding of fragment_start_stop_tile: its action button.
 */
public class TileFragmentBinding {
    public final View actionButton;

    public TileFragmentBinding(View actionButton) {
        this.actionButton = actionButton;
    }
}
