/*
 * Holds the views of one click-sequence row, looked up once when the row is created so that each
 * bind can reuse them. It also holds two styling values read once from resources and the title,
 * and the callback that ClickListener and SwitchListener send this row's events through.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import actions.ShortClickAction;

import app.recyclerview.prefetch.BaseViewHolder;
import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.MaterialSwitch;
import app.zaldevik.volumee.ui.customviews.SingleLineLayout;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import kotlin.jvm.functions.Function1;

/**
 * A click-sequence action row (list_item_short_click_action): action icon, title, subtitle, the
 * sequence's icons in one line (hiddenCountView tells how many did not fit), the delete button
 * (clickArea) and the on/off switch. iconSize and iconTint style the sequence's icons.
 */
public final class SettingsSwitchItem extends BaseViewHolder {
    /**
     * Every other field is final, so this is the only value that changes from one bind to the
     * next.
     */
    public ShortClickAction previousAction;
    public final DisableableConstraintLayout container;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final SingleLineLayout iconsLayout;
    public final TextView hiddenCountView;
    public final View clickArea;
    public final MaterialSwitch switchView;
    public final int iconSize;
    public final int iconTint;
    public final Function1 callback;

    public SettingsSwitchItem(View itemView, Function1 callback) {
        super(itemView);
        // The row's root view must be a DisableableConstraintLayout, or the cast throws
        // ClassCastException while the holder is built.
        this.container = (DisableableConstraintLayout) itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.actionTitle);
        this.iconView = (ImageView) itemView.findViewById(R.id.actionIcon);
        this.subtitleView = (TextView) itemView.findViewById(R.id.actionSubtitle);
        this.iconsLayout = (SingleLineLayout) itemView.findViewById(R.id.sequenceIcons);
        this.hiddenCountView = (TextView) itemView.findViewById(R.id.hiddenCount);
        this.clickArea = itemView.findViewById(R.id.deleteButton);
        this.switchView = (MaterialSwitch) itemView.findViewById(R.id.actionSwitch);
        // getDimensionPixelSize gives whole pixels for this device's density, and it rounds a
        // non-zero size up to at least one pixel.
        this.iconSize = itemView.getResources().getDimensionPixelSize(R.dimen.sequence_icon_size);
        // The title's colour is read as inflated, so the sequence icons match it. A later change
        // to the title's colour does not reach this value.
        this.iconTint = this.titleView.getCurrentTextColor();
        this.callback = callback;
    }
}
