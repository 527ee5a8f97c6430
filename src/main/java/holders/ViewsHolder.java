package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The click-actions screen's views (fragment_click_actions): the list, the add button and the
 * progress indicator, also under the names its listeners read (fab, progressIndicator). kind is
 * the layout's number in the merged binding and changes nothing.
 */
public final class ViewsHolder {
    public final RecyclerView firstView;
    public final ExtendedFloatingActionButton secondView;
    public final CircularProgressIndicator thirdView;
    public final ExtendedFloatingActionButton fab;
    public final CircularProgressIndicator progressIndicator;
    public final int kind;

    public ViewsHolder(RecyclerView list, ExtendedFloatingActionButton fab, CircularProgressIndicator progressIndicator,
            int kind) {
        this.firstView = list;
        this.secondView = fab;
        this.thirdView = progressIndicator;
        this.fab = fab;
        this.progressIndicator = progressIndicator;
        this.kind = kind;
    }
}
