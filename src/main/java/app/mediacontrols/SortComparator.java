/*
 * One Comparator class whose switching_field, set at construction, picks one of eighteen orderings
 * over unrelated element types. The types are actions, views, solver variables, players,
 * notifications, prefetch requests and tasks, labels, map entries, transaction records, longs,
 * comparables, buckets and strings. An instance must only be given elements of its case's type, or
 * the casts throw ClassCastException. LONG_ORDER is the shared instance for case 14.
 */
package app.mediacontrols;

import prefetch.PrefetchRequest;
import prefetch.PrefetchTask;

import app.player.status.SupportedPlayerDisplayable;
import app.database.transaction.TransactionRecord;
import app.database.transaction.TransactionSnapshot;

import com.google.android.gms.internal.measurement.A1_2;

import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewcompat.ViewElevation;
import viewcompat.ViewTagStore;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import org.tensorflow.lite.support.label.Category;

import solver.SolverVariable;

import trigger.Action;
import trigger.LongClickAction;
import trigger.ShortClickAction;

import weights.Bucket;

public final class SortComparator implements Comparator {
    /**
     * Case 14 orders Long values numerically through Long.compare. It uses no subtraction, so
     * extreme values cannot overflow.
     */
    public static final SortComparator LONG_ORDER = new SortComparator(14);
    public final int switching_field;

    public SortComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Action action = (Action) obj;
                // Case 0 hands the two ids to A1_2.h in element order.
                return A1_2.h(action.getId(), ((Action) obj2).getId());
            case 1:
                Action action2 = (Action) obj;
                Action action3 = (Action) obj2;
                // Case 1 ranks only the kind of action. LongClickAction comes before
                // ShortClickAction: long then short gives -1, and short then long gives 1. Two
                // actions of the same kind give 0, so a stable sort keeps their existing order.
                return (!(action2 instanceof LongClickAction) || !(action3 instanceof ShortClickAction)) ? (!(action2 instanceof ShortClickAction) || !(action3 instanceof LongClickAction)) ? 0 : 1 : -1;
            case 2:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Orders views by ascending top edge. For example, tops 40 and 10 give 30, so the
                // second view sorts first.
                return view.getTop() - view2.getTop();
            case 3:
                SolverVariable solverVariable = (SolverVariable) obj;
                SolverVariable solverVariable2 = (SolverVariable) obj2;
                return solverVariable.priority - solverVariable2.priority;
            case 4:
                return A1_2.h(((SupportedPlayerDisplayable) obj).playerName, ((SupportedPlayerDisplayable) obj2).playerName);
            case 5:
                // Case 5 passes the second notification's post time first, the reverse of the
                // argument order in case 0.
                return A1_2.h(((StatusBarNotification) obj2).getPostTime(), ((StatusBarNotification) obj).getPostTime());
            case 6:
                PrefetchRequest prefetchRequest = (PrefetchRequest) obj;
                PrefetchRequest prefetchRequest2 = (PrefetchRequest) obj2;
                return prefetchRequest.position - prefetchRequest2.position;
            case 7:
                PrefetchTask prefetchTask = (PrefetchTask) obj;
                PrefetchTask prefetchTask2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = prefetchTask.recyclerView;
                int i2 = 1;
                // Tasks with a RecyclerView come before tasks without one. For example, a null
                // first and a set second give i3 = 1 and i4 = 0, and the result stays 1.
                int i3 = recyclerView == null ? 1 : 0;
                int i4 = prefetchTask2.recyclerView == null ? 1 : 0;
                if (i3 != i4) {
                    if (recyclerView != null) {
                        i2 = -1;
                    }
                    return i2;
                }
                boolean z = prefetchTask.immediate;
                // Next, immediate tasks come first.
                if (z != prefetchTask2.immediate) {
                    if (z) {
                        i2 = -1;
                    }
                    return i2;
                }
                // Next, larger distance comes first. For example, distances 5 and 2 give 2 - 5 =
                // -3, so the distance-5 task leads. Ties fall to ascending index.
                int i5 = prefetchTask2.distance - prefetchTask.distance;
                if (i5 != 0) {
                    return i5;
                }
                int i6 = prefetchTask.index - prefetchTask2.index;
                if (i6 != 0) {
                    return i6;
                }
                return 0;
            case 8:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                WeakHashMap tags = ViewTagStore.tags;
                // Higher elevation comes first, and equal elevations compare as 0.
                float elevation = ViewElevation.getElevation(view3);
                float elevation2 = ViewElevation.getElevation(view4);
                if (elevation > elevation2) {
                    return -1;
                }
                return elevation < elevation2 ? 1 : 0;
            case 9:
                // Case 9 passes the second label's score first, as case 5 does with post times.
                return A1_2.h(((Category) obj2).getScore(), ((Category) obj).getScore());
            case 10:
                // Cases 10 and 11 both hand the Integer keys of the entries to A1_2.h in entry
                // order.
                return A1_2.h((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 11:
                return A1_2.h((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                return A1_2.h(((TransactionRecord) obj).sequence, ((TransactionRecord) obj2).sequence);
            case 13:
                return A1_2.h(((TransactionSnapshot) obj).sequence, ((TransactionSnapshot) obj2).sequence);
            case 14:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 15:
                // Case 15 uses the elements' natural ordering, so a null first element throws
                // NullPointerException.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 16:
                return A1_2.h(((Bucket) obj).weight, ((Bucket) obj2).weight);
            default:
                // Every switching_field outside 0 to 16 falls through to here and compares Strings
                // lexicographically.
                return ((String) obj).compareTo((String) obj2);
        }
    }
}
