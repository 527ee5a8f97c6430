package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import actions.LongClickAction;

import app.recyclerview.prefetch.BaseViewHolder;
import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.MaterialSwitch;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import kotlin.jvm.functions.Function1;

/**
 * A long-click action row (list_item_long_click_action): trigger and action-type icons, title,
 * subtitle, the long-press duration and the on/off switch. previousAction is the row last bound,
 * so a rebind of the same action animates.
 */
public final class LongClickViewHolder extends BaseViewHolder {
    public LongClickAction previousAction;
    public final DisableableConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextView valueText;
    public final MaterialSwitch switchView;
    public final Function1 callback;

    public LongClickViewHolder(View itemView, Function1 callback) {
        super(itemView);
        this.container = (DisableableConstraintLayout) itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.actionTitle);
        this.subtitleView = (TextView) itemView.findViewById(R.id.actionSubtitle);
        this.startIcon = (ImageView) itemView.findViewById(R.id.triggerIcon);
        this.endIcon = (ImageView) itemView.findViewById(R.id.actionIcon);
        this.valueText = (TextView) itemView.findViewById(R.id.durationText);
        this.switchView = (MaterialSwitch) itemView.findViewById(R.id.actionSwitch);
        this.callback = callback;
    }
}
