package app.list;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The differ's item comparison for a HeaderedListAdapter: identity comes from the adapter's
 * areItemsTheSame, content from equals, and partial-rebind payloads from getChangePayload.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final HeaderedListAdapter adapter;

    public ItemDiffCallback(HeaderedListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return adapter.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return adapter.getChangePayload(oldItem, newItem);
    }
}
