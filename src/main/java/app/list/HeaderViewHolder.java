/*
 * Header holder type; the adapter rebinds it with the current header view and does not clear it on
 * recycle.
 */
package app.list;

import android.view.View;
import android.widget.FrameLayout;

public final class HeaderViewHolder extends ContainerViewHolder {
    public HeaderViewHolder(View contentView, FrameLayout container) {
        super(contentView, container);
    }
}
