package bindings;

import android.view.View;

import binding.TileFragmentBinding;

/**
 * A binding that holds one view; kind names the layout (7: fragment_start_stop_tile, whose view is
 * its action button).
 */
public final class SimpleBinding extends TileFragmentBinding {
    public final int kind;
    public final View value;

    public SimpleBinding(int kind, View value) {
        super(value);
        this.kind = kind;
        this.value = value;
    }
}
