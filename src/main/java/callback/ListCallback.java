package callback;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.list.HeaderedListAdapter;

/**
 * The differ's update callback of a HeaderedListAdapter (kind 21): list positions are reported to
 * the adapter shifted by one while a header occupies position 0.
 */
public final class ListCallback implements ListUpdateCallback {
    public final int kind;
    public final HeaderedListAdapter adapter;

    public ListCallback(int kind, HeaderedListAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    private int offset() {
        return adapter.hasHeader() ? 1 : 0;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position + offset(), count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position + offset(), count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition + offset(), toPosition + offset());
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position + offset(), count, payload);
    }
}
