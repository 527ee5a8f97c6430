/*
 * Shows a list of ActivePlayer items as rows backed by ActivePlayerHolder, under a headered list
 * adapter. The differ treats items with the same packageName as the same row. When isSupported is
 * unchanged, getChangePayload returns a payload, so only holder.bind runs and the icon and card
 * are left as they were. Otherwise bindItem runs in full: it picks the icon from the installed
 * app, the holder's fallback drawable or a drawable resource named by the item, and greys out
 * unsupported players before the shared bind.
 */
package player.list;

import checks.Equality;

import app.broadcast.SdkVersionChecks;

import app.list.HeaderedListAdapter;

import app.player.status.ActivePlayer;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.List;

public final class ActivePlayerAdapter extends HeaderedListAdapter {
    /**
     * Empty payloads fall through to a full bind. Otherwise each ActivePlayerPayload entry calls
     * holder.bind once, so several payloads rebind several times. A holder of any other type is
     * skipped.
     */
    @Override
    public final void onBindViewHolder(ViewHolder itemViewHolder, int i, List list) {
        Equality.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            onBindViewHolder(itemViewHolder, i);
            return;
        }
        ActivePlayer activePlayer = (ActivePlayer) getCurrentList().get(i);
        for (Object obj : list) {
            if (ActivePlayerPayload.class.isInstance(obj)) {
                ActivePlayerHolder activePlayerHolder;
                if (itemViewHolder instanceof ActivePlayerHolder) {
                    activePlayerHolder = (ActivePlayerHolder) itemViewHolder;
                } else {
                    activePlayerHolder = null;
                }
                if (activePlayerHolder != null) {
                    activePlayerHolder.bind(activePlayer);
                }
            }
        }
    }

    /**
     * Row identity is packageName alone, so two entries for one package count as the same row.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((ActivePlayer) obj).packageName.equals(
                ((ActivePlayer) obj2).packageName);
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        ActivePlayer activePlayer = (ActivePlayer) obj;
        ActivePlayer activePlayer2 = (ActivePlayer) obj2;
        // A payload is returned only when isSupported is unchanged. A change there gives null,
        // so the row gets a full bind and the greyscale icon is applied or dropped.
        if (activePlayer
                .packageName
                .equals(activePlayer2.packageName) &&
                activePlayer.isSupported
                        == activePlayer2.isSupported) {
            return ActivePlayerPayload.CHANGED;
        }
        return null;
    }

    /**
     * The lifecycle scope is only handed to the superclass.
     */
    public ActivePlayerAdapter(
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl) {
        super(lifecycleCoroutineScopeImpl);
    }

    @Override
    public final ViewHolder onCreateItemViewHolder(ViewGroup viewGroup,
            int i) {
        Equality.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427359, viewGroup, false);
        Equality.checkNotNull(inflate);
        return new ActivePlayerHolder(inflate);
    }

    @Override
    public final void bindItem(ViewHolder itemViewHolder, int i) {
        Drawable drawable = null;
        ActivePlayer activePlayer = (ActivePlayer) getCurrentList().get(i);
        ActivePlayerHolder activePlayerHolder = itemViewHolder instanceof ActivePlayerHolder ?
                (ActivePlayerHolder) itemViewHolder : null;
        if (activePlayerHolder != null) {
            Equality.checkNotNullParameter(activePlayer, "activePlayer");
            String str = activePlayer.packageName;
            // A non-empty packageName loads the installed app's icon. A package that cannot be
            // found falls back to the holder's fallbackIcon.
            if (str.length() > 0) {
                boolean isAndroid11OrLater = SdkVersionChecks.isAndroid11OrLater;
                Context context = activePlayerHolder.icon.getContext();
                Equality.checkNotNullExpressionValue(context, "getContext(...)");
                Drawable drawable2;
                try {
                    drawable2 = context.getPackageManager().getApplicationIcon(str);
                } catch (PackageManager.NameNotFoundException unused) {
                    drawable2 = activePlayerHolder.fallbackIcon;
                }
                if (drawable2 != null) {
                    // Unsupported players get saturation 0 and alpha 128 of 255. mutate keeps the
                    // change off drawables that share state with this one.
                    if (!activePlayer.isSupported) {
                        Drawable mutate = drawable2.mutate();
                        Equality.checkNotNullExpressionValue(mutate, "mutate(...)");
                        drawable2 = mutate;
                        ColorMatrix colorMatrix = new ColorMatrix();
                        colorMatrix.setSaturation(0.0f);
                        drawable2.setAlpha(128);
                        drawable2.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    } else if (drawable2 == activePlayerHolder.fallbackIcon) {
                        drawable2.setAlpha(255);
                        drawable2.setColorFilter(null);
                    }
                    drawable = drawable2;
                }
            } else {
                // With no packageName, the icon is the drawable resource named by
                // fallbackIconName, tinted with titleColor. getIdentifier gives 0 for an unknown
                // name, which leaves drawable null.
                String str2 = activePlayer.fallbackIconName;
                if (str2 != null && str2.length() != 0) {
                    boolean isAndroid11OrLater = SdkVersionChecks.isAndroid11OrLater;
                    Context context2 = activePlayerHolder.icon.getContext();
                    Equality.checkNotNullExpressionValue(context2, "getContext(...)");
                    Number valueOf = Integer.valueOf(context2.getResources().getIdentifier(str2, "drawable", context2.getPackageName()));
                    if (!(valueOf.intValue() != 0)) {
                        valueOf = null;
                    }
                    Drawable drawable3 = valueOf != null ? context2.getDrawable(valueOf.intValue()) : null;
                    if (drawable3 != null) {
                        Drawable mutate2 = drawable3.mutate();
                        if (mutate2 != null) {
                            mutate2.setTint(activePlayerHolder.titleColor);
                            drawable = mutate2;
                        }
                    }
                }
            }
            // A null drawable clears any icon left over from the row's previous item.
            activePlayerHolder.icon.setImageDrawable(drawable);
            activePlayerHolder.card.setCardBackgroundColor(activePlayerHolder.cardColor);
            activePlayerHolder.bind(activePlayer);
        }
    }
}
