/*
 * Footer holder type; the adapter recognises it by class and does not clear it on recycle.
 */
package app.list;

import android.view.View;
import android.widget.FrameLayout;

public final class FooterViewHolder extends ContainerViewHolder {
    public FooterViewHolder(View contentView, FrameLayout container) {
        super(contentView, container);
    }
}
