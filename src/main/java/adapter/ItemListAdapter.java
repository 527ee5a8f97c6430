/*
 * Adapts a list to list rows in one of two modes, fixed by which constructor was used. In mode 0,
 * built from a List, items are ActionTypeDisplayable: each row id is the item's actionId, and rows
 * are built from preference_item with an icon and a title. In mode 1, built from an array, the
 * adapter falls back to ArrayAdapter's own row views, uses positions as ids and reports stable
 * ids.
 */
package adapter;

import app.display.ActionTypeDisplayable;
import app.zaldevik.volumee.R;
import checks.Equality;
import helpers.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.List;

public final class ItemListAdapter extends ArrayAdapter {

    /**
     * Set to 0 by the List constructor and 1 by the array constructor; every overridden method
     * branches on it.
     */
    public final int viewType;

    public ItemListAdapter(int resId, Context context, List data) {
        super(context, resId, data);
        this.viewType = 0;
    }

    public ItemListAdapter(Context context, int layoutId, int index, Object[] objects) {
        super(context, layoutId, index, objects);
        this.viewType = 1;
    }

    @Override
    public final long getItemId(int position) {
        // In array mode the id is the position itself; in list mode a null item yields -1.
        if (viewType != 0) return position;
        ActionTypeDisplayable item = (ActionTypeDisplayable) getItem(position);
        return (item != null) ? item.actionId : -1;
    }

    @Override
    public boolean hasStableIds() {
        // Only mode 1 forces stable ids; mode 0 keeps the superclass answer.
        if (viewType != 1) {
            return super.hasStableIds();
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (viewType != 0) {
            return super.getView(position, convertView, parent);
        }
        Equality.checkNotNullParameter(parent, "parent");
        View view = convertView;
        // A recycled convertView is reused as is; only a missing one is inflated, without
        // attaching it to parent.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preference_item, parent, false);
        }
        // id always names the view being looked up, so the exception below reports whichever of
        // icon or title is absent.
        int id = R.id.icon;
        ImageView icon = (ImageView) Utils.findViewById(view, R.id.icon);
        if (icon != null) {
            id = R.id.text_title;
            TextView title = (TextView) Utils.findViewById(view, R.id.text_title);
            if (title != null) {
                // The row root must be a LinearLayout, or this cast throws.
                LinearLayout itemPreference = (LinearLayout) view;
                ActionTypeDisplayable item = (ActionTypeDisplayable) getItem(position);
                // A null item leaves a recycled row's previous icon and title in place.
                if (item != null) {
                    icon.setImageDrawable(parent.getContext().getDrawable(item.actionTypeIconRes));
                    J1_2.L(title, item.actionTypeName);
                }
                Equality.checkNotNull(itemPreference);
                return itemPreference;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
