package app.list;

import app.compose.state.HashUtils;

import database.dao.AppDatabaseHolder;

import checks.Equality;

import adapter.AsyncDiffer;
import adapter.ExecutorHolder;
import adapter.DiffRunnable;
import adapter.ItemViewHolder;
import adapter.RecyclerViewAdapter;

import app.delegate.DelegateHolder;

import callback.ListCallback;

import coroutine.CoroutineLauncher;

import channel.Channel;
import channel.Channels;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter with an optional header view at position 0 ahead of the differ's list. Item positions,
 * ids and view types are shifted to make room for it.
 */
public abstract class HeaderedListAdapter extends RecyclerViewAdapter {

    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final Channel updates;
    public final AsyncDiffer differ;
    public RecyclerView recyclerView;
    public View headerView; // nullable

    public HeaderedListAdapter(LifecycleCoroutineScopeImpl lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
        this.updates = Channels.create(0, 7);
        this.stage = 3;
        observable.notifyChanged();
        DelegateHolder delegateHolder = new DelegateHolder(20, this);
        Object mainThreadExecutor = AsyncDiffer.mainThreadExecutor;
        ListCallback listCallback = new ListCallback(21, this);
        // One pool of two threads is shared by all adapters. It is created lazily under the lock
        // so that concurrent constructors cannot create two pools.
        synchronized (ExecutorHolder.lock) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorHolder.executor;
        this.differ = new AsyncDiffer(listCallback, new AppDatabaseHolder(28, executor, delegateHolder, false));
    }

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    @Override // adapter.RecyclerViewAdapter
    public final int getItemCount() {
        // A header adds one row. For example, 4 items plus a header gives 5.
        return this.differ.readOnlyList.size() + (this.hasHeader() ? 1 : 0);
    }

    @Override // adapter.RecyclerViewAdapter
    public final long getItemId(int index) {
        // The header always reports id 1 and item ids are the subclass id plus 3. With a header,
        // index 2 asks getStableId(1); the default -1 becomes 2.
        return (index != 0 || !this.hasHeader()) ? this.getStableId(index - (this.hasHeader() ? 1 : 0)) + 3L : 1L;
    }

    @Override // adapter.RecyclerViewAdapter
    public final int getItemViewType(int index) {
        // With a header, index 3 asks getContentType(2), and its default 0 is reported as 2.
        return (index != 0 || !this.hasHeader()) ? this.getContentType(index - (this.hasHeader() ? 1 : 0)) + 2 : 0;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView reference is held only while attached and is cleared on detach.
        this.recyclerView = recyclerView;
    }

    @Override // adapter.RecyclerViewAdapter
    public final void onBindViewHolder(ItemViewHolder holder, int index) {
        // The current headerView is re-attached on every bind, so a replaced header shows up in a
        // holder created earlier.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            View headerView = this.headerView;
            Equality.checkNotNull(headerView);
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
            // Item positions drop by one when the header occupies position 0.
            headeredListAdapter.bindItem(holder, headeredListAdapter.hasHeader() ? index - 1 : index);
    }


    public abstract void bindItem(ItemViewHolder holder, int position);

    /**
     * A single content type by default.
     */
    public int getContentType(int index) {
        return 0;
    }

    /**
     * Items have no stable id of their own by default.
     */
    public long getStableId(int index) {
        return -1L;
    }

    // View type 0 is the header, 1 the footer; item view types are shifted by 2.
    @Override // adapter.RecyclerViewAdapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Equality.requireNonNullParameter(parent, "parent");
        if (viewType != 0) {
            if (viewType != 1) {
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
        // The container matches the parent's width and wraps its content's height.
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
    public final void onViewRecycled(ItemViewHolder holder) {
        Equality.requireNonNullParameter(holder, "holder");
        if (holder instanceof HeaderViewHolder || holder instanceof FooterViewHolder) {
            return;
        }
        // Only item holders that implement Clearable are cleared. Header and footer holders keep
        // their content.
        Clearable clearable = holder instanceof Clearable ? (Clearable)holder : null;
        if (clearable != null) {
            clearable.clear();
        }
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);


    /**
     * The work runs in the lifecycle scope, so it is tied to that lifecycle.
     */
    public final void submitAsync(Object object) {
        CoroutineLauncher.launch(this.lifecycleScope, null, null, new AsyncBlock(this, object, null), 3);
    }

    public final List getCurrentList() {
        List list = this.differ.readOnlyList;
        Equality.requireNonNullExpression(list, "getCurrentList(...)");
        return list;
    }

    public final void submitList(List list) {
        Equality.requireNonNullParameter(list, "newList");
        int size = list.size();
        // The first non-empty list moves stage from 3 to 1, and this happens only once. Empty
        // lists leave stage unchanged.
        if (this.stage == 3 && size != 0) {
            this.stage = 1;
            observable.notifyChanged();
        }
        AsyncDiffer differ = this.differ;
        // The generation is bumped on every submission, including an identical list, so a diff
        // started for an earlier generation can be told apart from the latest.
        int gen = ++differ.generation;
        List oldList = differ.mutableList;
        // The same list instance needs no diff.
        if (list == oldList) {
            return;
        }
        // When a list is already present, the diff runs on the shared executor. Otherwise the
        // first list is installed directly and reported as an insertion of all its rows.
        if (oldList != null) {
            DiffRunnable runnable = new DiffRunnable(differ, oldList, list, gen);
            ((ExecutorService)differ.config.executor).execute(runnable);
            return;
        }
        differ.mutableList = list;
        differ.readOnlyList = Collections.unmodifiableList(list);
        int newListSize = list.size();
        differ.callback.notifyInserted(0, newListSize);
        Iterator iterator = differ.listeners.iterator();
        if (iterator.hasNext()) {
            throw HashUtils.createConcurrentModification(iterator);
        }
    }

    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }
}
