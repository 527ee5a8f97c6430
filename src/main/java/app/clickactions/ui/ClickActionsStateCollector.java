/*
 * Collects two streams for the click-actions fragment, chosen by the int passed in. Variant 0
 * renders each ClickActionsState into the header, the list and the progress indicator. Every other
 * variant receives the list of one-shot UI events and hands each unhandled one to the fragment's
 * navigation handler. Each part of the state is optional, so a null header, items or progress
 * leaves that part of the screen as it was.
 */
package app.clickactions.ui;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.broadcast.OneShotEvent;
import app.jobs.ViewAnimationRunnable;
import app.list.HeaderedListAdapter;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.ui.UiEvent;
import checks.Equality;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import holders.ViewsHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import model.ClickActionsState;
import model.HeaderState;
import model.ItemsState;
import model.LoadingState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickActionsStateCollector implements Function1 {
    public final int variant;
    public final ClickActionsFragment fragment;

    public ClickActionsStateCollector(ClickActionsFragment clickActionsFragment, int i) {
        this.variant = i;
        this.fragment = clickActionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ClickActionsFragment clickActionsFragment = this.fragment;
        switch (i) {
            case 0:
                ClickActionsState clickActionsState = (ClickActionsState) obj;
                final HeaderState headerState = clickActionsState.header;
                if (headerState != null) {
                    Context context = clickActionsFragment.N();
                    Spanned spanned = J1_2.Q((String) headerState.text.prepare(context));
                    // 2000 is chosen only on the first render after a restore (restored true,
                    // elevationPending still false); the flag is set true at the end of every
                    // render, so all later renders pass 2.
                    float f = (clickActionsFragment.elevationPending || !clickActionsFragment.restored) ? 2.0f : 2000.0f;
                    HeaderedListAdapter headeredListAdapter = clickActionsFragment.clickActionsAdapter;
                    if (headeredListAdapter == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    View view = headeredListAdapter.headerView;
                    // The header views exist only once the adapter has a header view; without one,
                    // both lookups give null and the text and the animation are skipped.
                    final FrameLayout frameLayout = view != null ? (FrameLayout) view.findViewById(2131231271) : null;
                    HeaderedListAdapter headeredListAdapter2 = clickActionsFragment.clickActionsAdapter;
                    if (headeredListAdapter2 == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    View view2 = headeredListAdapter2.headerView;
                    TextView textView = view2 != null ? (TextView) view2.findViewById(2131231273) : null;
                    if (textView != null) {
                        textView.setText(spanned);
                    }
                    if (frameLayout != null) {
                        // Posting defers the animation until the frame layout's message queue runs
                        // it, with the header's index and the value chosen above.
                        frameLayout.post(new ViewAnimationRunnable(headerState.index, frameLayout, f, 1));
                    }
                }
                ItemsState itemsState = clickActionsState.items;
                if (itemsState != null) {
                    ArrayList list = itemsState.items;
                    HeaderedListAdapter headeredListAdapter3 = clickActionsFragment.clickActionsAdapter;
                    if (headeredListAdapter3 == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    // The list is handed to the adapter as is; a null items part keeps the current
                    // list.
                    headeredListAdapter3.submitList(list);
                }
                LoadingState loadingState = clickActionsState.progress;
                if (loadingState != null) {
                    ViewsHolder productDao = clickActionsFragment.binding;
                    Equality.checkNotNull(productDao);
                    // Passes the indicator and the state's visible flag; the initial state sets
                    // that flag to true.
                    J1_2.M((CircularProgressIndicator) productDao.progressIndicator, loadingState.visible);
                }
                clickActionsFragment.elevationPending = true;
                break;
            default:
                List list2 = (List) obj;
                Equality.checkNotNull(list2);
                // Two passes: the first keeps only events not yet marked handled, so [handled A,
                // open B] keeps just B; the second consumes each kept event and skips any null
                // that consume returns.
                ArrayList arrayList = new ArrayList();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((OneShotEvent) next).handled) {
                        arrayList.add(next);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    UiEvent uiEvent = (UiEvent) ((OneShotEvent) it2.next()).consume();
                    if (uiEvent != null) {
                        clickActionsFragment.handleNavigation(uiEvent);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
