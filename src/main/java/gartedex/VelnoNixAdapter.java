/*
 * List adapter for supported players. It inflates player rows, binds each player's icon, name,
 * selection and enabled state, and turns row clicks into user events. Rows are matched across list
 * updates by package name. Each bind looks up the app icon through the package manager, falls back
 * to the holder's default icon, and attaches new click listeners holding the current player.
 */
package gartedex;

import common.Equality;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import functions.MethodReference;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.list.HeaderedListAdapter;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import app.player.status.SupportedPlayerDisplayable;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

public final class VelnoNixAdapter extends HeaderedListAdapter {
    public final ApplicationUtils applicationUtils;

    public VelnoNixAdapter(LifecycleCoroutineScopeImpl lifecycleCoroutines, ApplicationUtils applicationUtils) {
        super(lifecycleCoroutines);
        Equality.checkParameterNotNull(applicationUtils, "applicationUtils");
        this.applicationUtils = applicationUtils;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SupportedPlayerDisplayable oldPlayer = (SupportedPlayerDisplayable) oldItem;
        SupportedPlayerDisplayable newPlayer = (SupportedPlayerDisplayable) newItem;
        // Identity is the package name alone, so a player whose name, selection or interactivity
        // changes is still matched to the same row.
        return oldPlayer.packageName.equals(newPlayer.packageName);
    }

    @Override
    public final void bindItem(ViewHolder holder, int position) {
        PlayerViewHolder viewHolder;
        SupportedPlayerDisplayable player = (SupportedPlayerDisplayable) getCurrentList().get(position);
        // Holders of any other type are left untouched.
        if (holder instanceof PlayerViewHolder) {
            viewHolder = (PlayerViewHolder) holder;
        } else {
            viewHolder = null;
        }
        if (viewHolder != null) {
            Equality.checkParameterNotNull(player, "supportedPlayer");
            SupportedPlayerDisplayable previousPlayer = viewHolder.boundPlayer;
            String previousPackageName = previousPlayer != null ? previousPlayer.packageName : null;
            String packageName = player.packageName;
            // Animate only when the holder is rebound to the same player
            boolean samePlayer = Equality.areEqual(previousPackageName, packageName);
            // boundPlayer is replaced only after the old value is read, so the check compares
            // against the previous player. Rebinding com.a over com.a enables animations; com.b
            // over com.a does not.
            viewHolder.boundPlayer = player;
            DisableableConstraintLayout disableableConstraintLayout = viewHolder.layout;
            disableableConstraintLayout.setEnableAnimations(samePlayer);
            // Non-interactive players get a disabled row.
            disableableConstraintLayout.setDisabled(!player.isInteractive);
            AndroidSystemHelper androidSystemHelper = (AndroidSystemHelper) viewHolder.applicationUtils;
            androidSystemHelper.getClass();
            Drawable applicationIcon;
            // Looks up the installed app's icon; a package that is not installed throws
            // NameNotFoundException and gets the holder's default icon instead.
            try {
                applicationIcon = androidSystemHelper.app.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException unused) {
                applicationIcon = viewHolder.defaultIcon;
            }
            viewHolder.icon.setImageDrawable(applicationIcon);
            viewHolder.label.setText(player.playerName);
            CheckBox checkBox = viewHolder.checkBox;
            checkBox.setChecked(player.isSelected);
            // Both listeners are replaced on every bind, so a recycled row never reports the
            // player it showed before.
            checkBox.setOnClickListener(new PlayerClickListener(viewHolder, player, 0));
            disableableConstraintLayout.setOnClickListener(new PlayerClickListener(viewHolder, player, 1));
        }
    }

    @Override
    public final ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        Equality.checkParameterNotNull(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item, parent, false);
        Equality.checkNotNull(inflate);
        // Clicks in the row are forwarded to emitUserEvent
        return new PlayerViewHolder(inflate, this.applicationUtils, new MethodReference(1, this, VelnoNixAdapter.class, "emitUserEvent", "emitUserEvent(Ljava/lang/Object;)V", 0, 5));
    }
}
