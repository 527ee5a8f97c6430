/*
 * A RecyclerView adapter that can place a header view at position 0 ahead of rows managed by an
 * AsyncListDiffer. It shifts positions, view types and stable ids so that subclasses work only
 * with zero-based row indices and their own content types. Subclasses supply row holders, binding
 * and item identity, while header holders are built and rebound from the single headerView field.
 * emitUserEvent launches a coroutine in the lifecycle scope with each event, and getEventsFlow
 * exposes the updates channel to the screen. State restoration stays blocked until the first
 * non-empty list is submitted.
 */
package app.list;

import checks.Equality;

import callback.ListCallback;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class HeaderedListAdapter extends RecyclerView.Adapter<ViewHolder> {

    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final Channel<Object> updates;
    public final AsyncListDiffer<Object> differ;
    public RecyclerView recyclerView;
    public View headerView; // nullable

    public HeaderedListAdapter(LifecycleCoroutineScopeImpl lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
        // Capacity 0 with SUSPEND gives a rendezvous channel: each send waits until a receiver
        // takes the value, so nothing is buffered.
        this.updates = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // State is not restored until the first non-empty list arrives (see submitList).
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        ItemDiffCallback diffCallback = new ItemDiffCallback(this);
        ListCallback listCallback = new ListCallback(21, this);
        // The differ's config shares one pool of two diff threads among all adapters.
        this.differ = new AsyncListDiffer<>(listCallback, new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    /**
     * Subclasses decide here when two list items represent the same row.
     */
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    @Override // adapter.RecyclerViewAdapter
    public final int getItemCount() {
        // The header takes one extra position: 10 rows with a header count as 11, and without one
        // as 10.
        return this.differ.getCurrentList().size() + (this.hasHeader() ? 1 : 0);
    }

    @Override // adapter.RecyclerViewAdapter
    public final long getItemId(int index) {
        // The header always gets id 1, and each row gets its stable id plus 3, so the default of
        // -1 becomes 2. With a header, position 4 asks getStableId(3).
        return (index != 0 || !this.hasHeader()) ? this.getStableId(index - (this.hasHeader() ? 1 : 0)) + 3L : 1L;
    }

    @Override // adapter.RecyclerViewAdapter
    public final int getItemViewType(int index) {
        // For example, with a header, position 5 asks getContentType(4), and a content type of 1
        // is reported as 3.
        return (index != 0 || !this.hasHeader()) ? this.getContentType(index - (this.hasHeader() ? 1 : 0)) + 2 : 0;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Tracks the currently attached RecyclerView; onDetachedFromRecyclerView sets it back to
        // null.
        this.recyclerView = recyclerView;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onBindViewHolder(ViewHolder holder, int index) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            View headerView = this.headerView;
            Equality.checkNotNull(headerView);
            // The header view is moved into this holder on every bind, so the current headerView
            // is shown even if the holder was created for an earlier one.
            headerViewHolder.replaceContent(headerView);
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            View footerView = null;
            Equality.checkNotNull(footerView);
            footerViewHolder.replaceContent(footerView);
            throw null;
        }
        HeaderedListAdapter headeredListAdapter = this;
            // The header offset is removed, so subclasses can index the current list directly.
            headeredListAdapter.bindItem(holder, headeredListAdapter.hasHeader() ? index - 1 : index);
    }


    public abstract void bindItem(ViewHolder holder, int position);

    /**
     * By default every row has content type 0, which RecyclerView sees as 2.
     */
    public int getContentType(int index) {
        return 0;
    }

    public long getStableId(int index) {
        return -1L;
    }

    // View type 0 is the header, 1 the footer; item view types are shifted by 2.
    @Override // adapter.RecyclerViewAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Equality.requireNonNullParameter(parent, "parent");
        if (viewType != 0) {
            if (viewType != 1) {
                // The shift of 2 is undone, so the subclass receives the same value getContentType
                // returned.
                return this.onCreateItemViewHolder(parent, viewType - 2);
            }
            Context context = parent.getContext();
            Equality.requireNonNullExpression(context, "getContext(...)");
            FrameLayout frameLayout2 = new FrameLayout(context);
            frameLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            View footerView = null;
            Equality.checkNotNull(footerView);
            Equality.requireNonNullParameter(footerView, "contentView");
            new FooterViewHolder(footerView, frameLayout2);
            throw null;
        }
        Context context = parent.getContext();
        Equality.requireNonNullExpression(context, "getContext(...)");
        FrameLayout frameLayout = new FrameLayout(context);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT: the container spans the list
        // and takes its content's height.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        View headerView = this.headerView;
        Equality.checkNotNull(headerView);
        return new HeaderViewHolder(headerView, frameLayout);
    }

    public final boolean hasHeader() {
        return this.headerView != null;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onViewRecycled(ViewHolder holder) {
        Equality.requireNonNullParameter(holder, "holder");
        // Header and footer holders keep their content when recycled; only row holders that
        // implement Clearable are cleared.
        if (holder instanceof HeaderViewHolder || holder instanceof FooterViewHolder) {
            return;
        }
        Clearable clearable = holder instanceof Clearable ? (Clearable)holder : null;
        if (clearable != null) {
            clearable.clear();
        }
    }

    public abstract ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);


    public final void emitUserEvent(Object object) {
        // The call returns at once; the event and this adapter are handed to an AsyncBlock
        // launched in the lifecycle scope.
        CoroutineLauncher.launch(this.lifecycleScope, null, null, new AsyncBlock(this, object, null), 3);
    }

    /** The user events emitted by the rows, as a flow for the screen to collect. */
    public final Flow<Object> getEventsFlow() {
        // With receiveAsFlow, each event reaches only one collector, so several collectors would
        // split the events between them.
        return FlowKt.receiveAsFlow(this.updates);
    }

    public final List getCurrentList() {
        // This list holds only the rows, never the header, and it is empty until a list has been
        // submitted.
        List list = this.differ.getCurrentList();
        Equality.requireNonNullExpression(list, "getCurrentList(...)");
        return list;
    }

    public final void submitList(List list) {
        Equality.requireNonNullParameter(list, "newList");
        int size = list.size();
        // The first non-empty list moves the restoration policy from PREVENT to ALLOW, and this
        // happens only once. Empty lists leave it unchanged.
        if (getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && size != 0) {
            setStateRestorationPolicy(StateRestorationPolicy.ALLOW);
        }
        // The same list instance needs no diff; a first list is reported as an insertion of all
        // its rows, later ones are diffed on the shared executor.
        this.differ.submitList(list);
    }

    /**
     * Returning null requests no partial-change payload for a changed item.
     */
    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
