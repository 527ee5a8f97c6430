/*
 * Prefetches RecyclerView items in the idle time before a frame deadline. addPosition records a
 * list's scroll deltas and posts the worker at most once until it runs. run builds a deadline from
 * the latest drawing time among visible lists plus timeOffset. prefetchAll gathers pending
 * positions from every visible list into reusable tasks, sorts them with the shared comparator,
 * and fetches a holder for each in turn. A bound holder that owns a nested list also gets that
 * list's positions prefetched. postTime acts as the posted flag shared by addPosition and run.
 */
package app.recyclerview.prefetch;

import android.os.Trace;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mediacontrols.SortComparator;

import tracing.TraceSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class GapWorker implements Runnable {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public static final SortComparator comparator = new SortComparator(7);
    /**
     * The lists this worker serves. Every loop casts the elements to RecyclerView.
     */
    public ArrayList views;
    /**
     * Nanosecond time of the pending post, or 0 when none is pending.
     */
    public long postTime;
    /**
     * Added to the frame time in nanoseconds to form the prefetch deadline.
     */
    public long timeOffset;
    /**
     * Task objects reused across frames. The list only grows, and a cleared task has a null view.
     */
    public ArrayList tasks;

    /**
     * Returns null without fetching when a valid holder for the position is already attached as a
     * child. Otherwise it asks the recycler for a holder within the deadline and parks the result
     * for reuse. Unbound or invalid holders go to the recycled pool, and bound ones go through
     * recycleView. The result is null if the recycler produced none.
     */
    public static ItemViewHolder prefetchPositionWithDeadline(RecyclerView view, int position, long deadlineNs) {
        int childCount = view.mChildHelper.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemViewHolder holder = RecyclerView.getChildViewHolderInt(view.mChildHelper.getUnfilteredChildAt(i));
            if (holder.position == position && !holder.isInvalid()) {
                return null;
            }
        }
        ViewRecycler recycler = view.mRecycler;
        try {
            // Layout-or-scroll mode is entered before fetching and always exited in finally, even
            // if creating or binding the holder throws.
            view.onEnterLayoutOrScroll();
            ItemViewHolder holder2 = recycler.tryGetViewHolderForPosition(position, deadlineNs);
            if (holder2 != null) {
                if (!holder2.isBound() || holder2.isInvalid()) {
                    recycler.addViewHolderToPool(holder2, false);
                } else {
                    recycler.recycleView(holder2.itemView);
                }
            }
            ItemViewHolder holder3 = holder2;
            return holder3;
        } finally {
            view.onExitLayoutOrScroll(false);
        }
    }

    public final void addPosition(RecyclerView recyclerView, int layoutX, int layoutY) {
        // Posts only for an attached list, and only once until run clears postTime. The deltas are
        // stored on every call, so later calls before the run simply overwrite them.
        if (recyclerView.mIsAttached && this.postTime == 0) {
            this.postTime = recyclerView.getNanoTime();
            recyclerView.post(this);
        }
        PrefetchRegistry prefetchInfo = recyclerView.mPrefetchRegistry;
        prefetchInfo.prefetchDx = layoutX;
        prefetchInfo.prefetchDy = layoutY;
    }

    public final void prefetchAll(long availableTimeNs) {
        int viewCount = this.views.size();
        int totalTaskCount = 0;
        for (int i = 0; i < viewCount; i++) {
            RecyclerView view = (RecyclerView) this.views.get(i);
            // Window visibility 0 is View.VISIBLE. Lists in hidden windows contribute no tasks.
            if (view.getWindowVisibility() == 0) {
                PrefetchRegistry prefetchInfo = view.mPrefetchRegistry;
                prefetchInfo.collectPrefetchPositionsFromView(view, false);
                totalTaskCount += prefetchInfo.count;
            }
        }
        this.tasks.ensureCapacity(totalTaskCount);
        int totalTaskIndex = 0;
        for (int i2 = 0; i2 < viewCount; i2++) {
            RecyclerView view2 = (RecyclerView) this.views.get(i2);
            if (view2.getWindowVisibility() == 0) {
                PrefetchRegistry prefetchInfo2 = view2.mPrefetchRegistry;
                // Scroll speed is taken as the sum of absolute deltas; for example dx 30 and dy
                // -40 give 70.
                int totalDelta = Math.abs(prefetchInfo2.prefetchDx) + Math.abs(prefetchInfo2.prefetchDy);
                // prefetchArray holds pairs of position then distance, so count pairs span count*2
                // ints.
                for (int j = 0; j < prefetchInfo2.count * 2; j += 2) {
                    PrefetchTask task;
                    if (totalTaskIndex >= this.tasks.size()) {
                        task = new PrefetchTask();
                        this.tasks.add(task);
                    } else {
                        task = (PrefetchTask) this.tasks.get(totalTaskIndex);
                    }
                    int[] positions = (int[]) prefetchInfo2.prefetchArray;
                    int viewTimeNs = positions[j + 1];
                    // A task is immediate when the item is no farther than the last scroll step.
                    // With velocity 70, an item at distance 50 is immediate and one at 90 is not.
                    task.immediate = viewTimeNs <= totalDelta;
                    task.viewVelocity = totalDelta;
                    task.distanceToItem = viewTimeNs;
                    task.view = view2;
                    task.position = positions[j];
                    totalTaskIndex++;
                }
            }
        }
        Collections.sort(this.tasks, comparator);
        for (int i3 = 0; i3 < this.tasks.size(); i3++) {
            PrefetchTask task2 = (PrefetchTask) this.tasks.get(i3);
            RecyclerView view3 = task2.view;
            // Reused tasks past this frame's count keep the null view set by the reset below, so
            // reaching one ends processing.
            if (view3 == null) {
                break;
            }
            // Immediate tasks get an unlimited deadline, Long.MAX_VALUE, so they are fetched even
            // when the frame budget is spent.
            ItemViewHolder holder = prefetchPositionWithDeadline(view3, task2.position, task2.immediate ? Long.MAX_VALUE : availableTimeNs);
            // Nested prefetch runs only for a bound, valid holder whose owner reference is set and
            // still points to a live list.
            if (holder != null && holder.ownerRecyclerView != null && holder.isBound() && !holder.isInvalid()) {
                RecyclerView nested = (RecyclerView) holder.ownerRecyclerView.get();
                if (nested != null) {
                    // Drop stale views of a nested list whose data changed before prefetching into it.
                    if (nested.mDataSetHasChangedAfterLayout && nested.mChildHelper.getUnfilteredChildCount() != 0) {
                        ItemAnimation itemAnimator = nested.mItemAnimator;
                        if (itemAnimator != null) {
                            itemAnimator.endAnimations();
                        }
                        ItemLayoutManager layout = nested.mLayout;
                        ViewRecycler recycler = nested.mRecycler;
                        if (layout != null) {
                            layout.removeAndRecycleAllViews(recycler);
                            nested.mLayout.removeAndRecycleScrap(recycler);
                        }
                        // Scrap and cached views are cleared even when the nested list has no
                        // layout manager.
                        recycler.attachedScrap.clear();
                        recycler.recycleAndClearCachedViews();
                    }
                    PrefetchRegistry nestedPrefetch = nested.mPrefetchRegistry;
                    nestedPrefetch.collectPrefetchPositionsFromView(nested, true);
                    if (nestedPrefetch.count != 0) {
                        try {
                            int i4 = TraceSupport.level;
                            Trace.beginSection("RV Nested Prefetch");
                            // Sets up the nested state for a plain layout step before fetching:
                            // not pre-layout, not measuring, and using the adapter's current item
                            // count.
                            nested.mState.layoutStep = 1;
                            ItemAdapter adapter = nested.mAdapter;
                            nested.mState.itemCount = adapter.getItemCount();
                            RecyclerState layoutState = nested.mState;
                            layoutState.inPreLayout = false;
                            layoutState.trackOldChangeHolders = false;
                            layoutState.measuring = false;
                            for (int k = 0; k < nestedPrefetch.count * 2; k += 2) {
                                // Nested positions always use the frame deadline, never an
                                // unlimited one.
                                prefetchPositionWithDeadline(nested, ((int[]) nestedPrefetch.prefetchArray)[k], availableTimeNs);
                            }
                        } finally {
                            int i6 = TraceSupport.level;
                            Trace.endSection();
                        }
                    }
                }
            }
            // Each processed task is reset, so it holds no list reference between frames and stops
            // the loop if it is left over next frame.
            task2.immediate = false;
            task2.viewVelocity = 0;
            task2.distanceToItem = 0;
            task2.view = null;
            task2.position = 0;
        }
    }

    @Override
    public final void run() {
        try {
            int i = TraceSupport.level;
            Trace.beginSection("RV Prefetch");
            if (!this.views.isEmpty()) {
                int viewCount = this.views.size();
                long now = 0;
                for (int i2 = 0; i2 < viewCount; i2++) {
                    View view = (RecyclerView) this.views.get(i2);
                    if (view.getWindowVisibility() == 0) {
                        // The deadline base is the latest drawing time, in milliseconds, among
                        // visible lists.
                        now = Math.max(view.getDrawingTime(), now);
                    }
                }
                // When no list is visible, now stays 0 and nothing is prefetched.
                if (now != 0) {
                    // Example: a drawing time of 1000 ms and a timeOffset of 16,000,000 ns give a
                    // deadline of 1,016,000,000 ns.
                    prefetchAll(TimeUnit.MILLISECONDS.toNanos(now) + this.timeOffset);
                }
            }
        } finally {
            // Cleared in finally, so a failure during prefetch does not stop later addPosition
            // calls from posting again.
            this.postTime = 0;
            int i3 = TraceSupport.level;
            Trace.endSection();
        }
    }
}
