package bindings;

import android.view.View;

/**
 * The binding of an included layout that the screen only needs as a whole: its root view. kind
 * names the layout (5: the pro-version screen's feature list).
 */
public final class LayoutHolder {
    public final int kind;
    public final View root;

    public LayoutHolder(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }
}
