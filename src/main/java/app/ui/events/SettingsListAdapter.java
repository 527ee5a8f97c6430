/*
 * Adapter for a settings list of ClickAction items: section headers, long-click actions,
 * short-click actions with a switch and an icon row, and an add button. getContentType maps each
 * item's class to view type 1 to 4. onCreateItemViewHolder inflates the matching layout and gives
 * every holder except the header a callback to emitUserEvent. bindItem fills the holder at a
 * position from the current list. Items are matched by getId, which also serves as the stable id.
 */
package app.ui.events;

import actions.AddAction;
import actions.ClickAction;
import actions.LongClickAction;
import actions.SectionHeader;
import actions.ShortClickAction;

import kotlin.NoWhenBranchMatchedException;

import collections.CollectionUtils;
import util.LayoutCallback;

import checks.Equality;

import app.compose.state.HashUtils;
import app.list.HeaderedListAdapter;
import app.recyclerview.prefetch.BaseViewHolder;

import callbacks.UserEventCallback;

import holders.ButtonViewHolder;
import holders.ClickListener;
import holders.LongClickViewHolder;
import holders.SectionHeaderViewHolder;
import holders.SettingsSwitchItem;
import holders.SwitchListener;

import listeners.HolderClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldevik.volumee.ui.customviews.MaterialSwitch;
import app.zaldevik.volumee.ui.customviews.SingleLineLayout;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.e2_2;

import java.util.ArrayList;

public final class SettingsListAdapter extends HeaderedListAdapter {

    public SettingsListAdapter(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl) {
        super(lifecycleCoroutineScopeImpl);
    }

    /**
     * Two entries count as the same item when their ids match, even if their content differs. Both
     * arguments are cast to ClickAction, so the list must hold only ClickAction values.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object otherObj) {
        ClickAction clickAction = (ClickAction) obj;
        ClickAction otherClickAction = (ClickAction) otherObj;
        return clickAction.getId() == otherClickAction.getId();
    }

    // View types: 1 section header, 2 long click action, 3 short click action, 4 add action.
    @Override
    public final int getContentType(int position) {
        // A ClickAction that is none of the four subtypes falls through to the
        // NoWhenBranchMatchedException at the end.
        ClickAction item = (ClickAction) getCurrentList().get(position);
        if (item instanceof SectionHeader) {
            return 1;
        }
        if (item instanceof LongClickAction) {
            return 2;
        }
        if (item instanceof ShortClickAction) {
            return 3;
        }
        if (item instanceof AddAction) {
            return 4;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The stable id is the same getId key that areItemsTheSame compares, so a row's identity and
     * its stable id agree.
     */
    @Override
    public final long getStableId(int position) {
        return ((ClickAction) getCurrentList().get(position)).getId();
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Each branch below casts the holder to the type its item needs and just returns if the
        // holder is of another type. A mismatch between getContentType and onCreateItemViewHolder
        // therefore leaves the row unbound rather than throwing.
        ClickAction item = (ClickAction) getCurrentList().get(position);
        if (item instanceof SectionHeader) {
            SectionHeaderViewHolder sectionHeaderViewHolder = holder instanceof SectionHeaderViewHolder ? (SectionHeaderViewHolder) holder : null;
            if (sectionHeaderViewHolder != null) {
                SectionHeader sectionHeader = (SectionHeader) item;
                Equality.checkNotNullParameter(sectionHeader, "sectionHeaderModel");
                J1_2.L(sectionHeaderViewHolder.titleView, sectionHeader.title);
                return;
            }
            return;
        }
        // The short-click icon loop reuses drawable as a slot for each icon. It is reset to null
        // after each icon, so an icon that fails to load never shows the previous one's drawable.
        Drawable drawable = null;
        if (item instanceof LongClickAction) {
            LongClickViewHolder longClickViewHolder = holder instanceof LongClickViewHolder ? (LongClickViewHolder) holder : null;
            if (longClickViewHolder != null) {
                LongClickAction longClickAction = (LongClickAction) item;
                Equality.checkNotNullParameter(longClickAction, "longClickAction");
                LongClickAction previousAction = longClickViewHolder.previousAction;
                // sameAction is true only when this holder last showed an item with the same id.
                // It turns on the container's animations, so rebinding the same row animates
                // changes, while a recycled holder showing a different row does not animate.
                boolean sameAction = previousAction != null && previousAction.id == longClickAction.id;
                // Stored at once so that the next bind of this holder can compare ids.
                longClickViewHolder.previousAction = longClickAction;
                J1_2.L(longClickViewHolder.titleView, longClickAction.title);
                J1_2.L(longClickViewHolder.subtitleView, longClickAction.subtitle);
                View view = longClickViewHolder.itemView;
                Drawable startDrawable = view.getContext().getDrawable(longClickAction.startIconRes);
                ImageView imageView = longClickViewHolder.startIcon;
                imageView.setImageDrawable(startDrawable);
                Drawable endDrawable = view.getContext().getDrawable(longClickAction.endIconRes);
                ImageView endImageView = longClickViewHolder.endIcon;
                endImageView.setImageDrawable(endDrawable);
                Context context = view.getContext();
                Equality.checkNotNullExpressionValue(context, "getContext(...)");
                String valueText = e2_2.x(longClickAction.value, context, false);
                longClickViewHolder.valueText.setText(valueText);
                DisableableConstraintLayout disableableConstraintLayout = longClickViewHolder.container;
                disableableConstraintLayout.setEnableAnimations(sameAction);
                boolean enabled = longClickAction.enabled;
                // The container's disabled state mirrors the action's enabled flag, and the switch
                // below is set from the same flag.
                disableableConstraintLayout.setDisabled(!enabled);
                MaterialSwitch materialSwitch = longClickViewHolder.switchView;
                // The old listener is removed before setChecked, so applying the bound value
                // cannot fire the listener left from a previous row. The new listener is attached
                // only after the state is set.
                materialSwitch.setOnCheckedChangeListener(null);
                materialSwitch.setChecked(enabled);
                materialSwitch.setOnCheckedChangeListener(new SwitchListener(longClickAction, longClickViewHolder, 0));
                // Tapping the container goes to a HolderClickListener built for this holder and
                // action.
                disableableConstraintLayout.setOnClickListener(new HolderClickListener(longClickViewHolder, 2, longClickAction));
                return;
            }
            return;
        }
        if (item instanceof ShortClickAction) {
            SettingsSwitchItem settingsSwitchItem = holder instanceof SettingsSwitchItem ? (SettingsSwitchItem) holder : null;
            if (settingsSwitchItem != null) {
                ShortClickAction shortClickAction = (ShortClickAction) item;
                Equality.checkNotNullParameter(shortClickAction, "shortClickAction");
                ShortClickAction previousShortAction = settingsSwitchItem.previousAction;
                // The same id comparison as in the long-click branch decides whether the switch
                // container animates.
                boolean sameShortAction = previousShortAction != null && previousShortAction.id == shortClickAction.id;
                settingsSwitchItem.previousAction = shortClickAction;
                J1_2.L(settingsSwitchItem.titleView, shortClickAction.title);
                View itemView = settingsSwitchItem.itemView;
                Drawable iconDrawable = itemView.getContext().getDrawable(shortClickAction.iconRes);
                ImageView iconView = settingsSwitchItem.iconView;
                iconView.setImageDrawable(iconDrawable);
                J1_2.L(settingsSwitchItem.subtitleView, shortClickAction.subtitle);
                DisableableConstraintLayout switchContainer = settingsSwitchItem.container;
                switchContainer.setEnableAnimations(sameShortAction);
                boolean shortEnabled = shortClickAction.enabled;
                switchContainer.setDisabled(!shortEnabled);
                SingleLineLayout singleLineLayout = settingsSwitchItem.iconsLayout;
                // The icon row is rebuilt from scratch on every bind, so a recycled holder never
                // keeps the previous item's icons.
                singleLineLayout.removeAllViews();
                ArrayList iconResIds = shortClickAction.iconResIds;
                ArrayList iconViews = new ArrayList(CollectionUtils.sizeOrDefault(iconResIds, 10));
                for (Number iconRes : (ArrayList<Number>) iconResIds) {
                    int intValue = iconRes.intValue();
                    // Each resource id gets a new square ImageView sized iconSize by iconSize
                    // pixels.
                    ImageView iconImageView = new ImageView(itemView.getContext());
                    int iconSize = settingsSwitchItem.iconSize;
                    iconImageView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
                    Drawable loadedDrawable = itemView.getContext().getDrawable(intValue);
                    if (loadedDrawable != null) {
                        // The drawable is mutated before tinting, so the tint does not change the
                        // state shared with other drawables loaded from the same resource.
                        drawable = loadedDrawable.mutate();
                    }
                    // If the resource did not load, drawable stays null and the ImageView is left
                    // without an image.
                    if (drawable != null) {
                        drawable.setTint(settingsSwitchItem.iconTint);
                    }
                    iconImageView.setImageDrawable(drawable);
                    iconViews.add(iconImageView);
                    drawable = null;
                }
                singleLineLayout.setChildViews(iconViews);
                singleLineLayout.setListener(new LayoutCallback(6, settingsSwitchItem));
                MaterialSwitch shortSwitch = settingsSwitchItem.switchView;
                // The same listener swap as for the long-click switch, so setting the checked
                // state emits no event.
                shortSwitch.setOnCheckedChangeListener(null);
                shortSwitch.setChecked(shortEnabled);
                shortSwitch.setOnCheckedChangeListener(new SwitchListener(shortClickAction, settingsSwitchItem, 1));
                // The click area and the container each get their own ClickListener. They differ
                // only in the last argument, 0 or 1.
                settingsSwitchItem.clickArea.setOnClickListener(new ClickListener(settingsSwitchItem, shortClickAction, 0));
                switchContainer.setOnClickListener(new ClickListener(settingsSwitchItem, shortClickAction, 1));
                return;
            }
            return;
        }
        if (item instanceof AddAction) {
            ButtonViewHolder buttonViewHolder = holder instanceof ButtonViewHolder ? (ButtonViewHolder) holder : null;
            if (buttonViewHolder != null) {
                // For the add button only a click listener is bound; no text or state is set here.
                Equality.checkNotNullParameter(item, "clickAction");
                buttonViewHolder.button.setOnClickListener(new HolderClickListener(buttonViewHolder, 1, (AddAction) item));
                return;
            }
            return;
        }
        // Reached only by an item that is none of the four subtypes.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final BaseViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        Equality.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Header holders are built without any event callback, unlike the three other view types.
        if (viewType == 1) {
            View inflate = from.inflate(2131427492, viewGroup, false);
            Equality.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new SectionHeaderViewHolder(inflate);
        }
        // Each callback below points to this adapter's emitUserEvent taking one Object. Only the
        // final argument differs: 1, 2 or 3 for the long-click, switch and button holders.
        int arity = 1;
        if (viewType == 2) {
            View longClickView = from.inflate(2131427369, viewGroup, false);
            Equality.checkNotNullExpressionValue(longClickView, "inflate(...)");
            return new LongClickViewHolder(longClickView, new UserEventCallback(arity, this, SettingsListAdapter.class, "emitUserEvent", "emitUserEvent(Ljava/lang/Object;)V", 0, 1));
        }
        if (viewType == 3) {
            View switchView = from.inflate(2131427370, viewGroup, false);
            Equality.checkNotNullExpressionValue(switchView, "inflate(...)");
            return new SettingsSwitchItem(switchView, new UserEventCallback(arity, this, SettingsListAdapter.class, "emitUserEvent", "emitUserEvent(Ljava/lang/Object;)V", 0, 2));
        }
        if (viewType == 4) {
            View buttonView = from.inflate(2131427364, viewGroup, false);
            Equality.checkNotNullExpressionValue(buttonView, "inflate(...)");
            return new ButtonViewHolder(buttonView, new UserEventCallback(arity, this, SettingsListAdapter.class, "emitUserEvent", "emitUserEvent(Ljava/lang/Object;)V", 0, 3));
        }
        // Any view type outside 1 to 4 ends in an IllegalArgumentException.
        throw new IllegalArgumentException(HashUtils.join("Unknown view type: ", viewType, "!"));
    }
}
