/*
 * Row holder for one supported player. The constructor finds the row's container, checkbox, icon
 * and label views and prepares a tinted fallback icon once per holder. The adapter's bind step
 * fills these views, records the player in boundPlayer, and attaches click listeners that send
 * events through emitter. Clearing drops the icon drawable, so a recycled row stops holding the
 * previous image.
 */
package gartedex;

import app.list.Clearable;

import app.power.ApplicationUtils;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import common.Equality;

import functions.MethodReference;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import app.player.status.SupportedPlayerDisplayable;

public final class PlayerViewHolder extends ViewHolder implements Clearable {
    public final ApplicationUtils applicationUtils;
    public final MethodReference emitter;
    public final CheckBox checkBox;
    public final DisableableConstraintLayout layout;
    public final TextView label;
    public final ImageView icon;
    // Tinted fallback shown when a player's own icon cannot be loaded
    public final Drawable defaultIcon;
    /**
     * Last player bound here, or null before the first bind. The adapter compares it with the next
     * player to decide whether to animate.
     */
    public SupportedPlayerDisplayable boundPlayer;

    public PlayerViewHolder(View parent, ApplicationUtils applicationUtils, MethodReference emitter) {
        super(parent);
        Equality.checkParameterNotNull(applicationUtils, "applicationUtils");
        this.applicationUtils = applicationUtils;
        this.emitter = emitter;
        // Each lookup result is passed to a null check, so a layout missing one of these ids fails
        // while the holder is being created.
        View findViewById = parent.findViewById(R.id.content);
        Equality.checkExpressionNotNull(findViewById, "findViewById(...)");
        this.layout = (DisableableConstraintLayout) findViewById;
        View findViewById2 = parent.findViewById(R.id.isSelected);
        Equality.checkExpressionNotNull(findViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById2;
        View findViewById3 = parent.findViewById(R.id.playerIcon);
        Equality.checkExpressionNotNull(findViewById3, "findViewById(...)");
        this.icon = (ImageView) findViewById3;
        View findViewById4 = parent.findViewById(R.id.playerLabel);
        Equality.checkExpressionNotNull(findViewById4, "findViewById(...)");
        this.label = (TextView) findViewById4;
        Drawable drawable = parent.getContext().getDrawable(R.drawable.ic_play_box);
        // mutate gives this holder its own drawable state, so setting the tint does not alter the
        // shared resource drawable for other users.
        Drawable mutate = drawable != null ? drawable.mutate() : null;
        if (mutate != null) {
            mutate.setTint(parent.getContext().getColor(R.color.secondaryTextColor));
        }
        // Null when the drawable cannot be loaded; a bind that falls back to it then shows no
        // icon.
        this.defaultIcon = mutate;
    }

    @Override // app.list.Clearable
    public final void clear() {
        this.icon.setImageDrawable(null);
    }
}
