/*
 * Applies updates from the view model to the supported players fragment. In render mode each of
 * the four state parts is applied only when non-null, so missing parts leave their views as they
 * were. The empty-view flag is recomputed on every render. In event mode all unhandled one-shot
 * events are collected first, then each is consumed and its UI event goes to the fragment's
 * handleNavigation.
 */
package app.velnonix;

import app.zaldevik.volumee.databinding.FragmentSupportedPlayersBinding;

import kotlin.Unit;

import checks.Equality;

import kotlin.jvm.functions.Function1;

import app.broadcast.OneShotEvent;

import app.jobs.ViewAnimationRunnable;

import app.list.HeaderedListAdapter;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import app.ui.UiEvent;

import clicks.PlayerListState;

import playersstate.HeaderState;
import playersstate.LoadingState;
import playersstate.ModeState;
import playersstate.PlayersListState;
import playersstate.VelnoNixState;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * kind 0 renders a VelnoNixState on the fragment; any other kind consumes a list of
 * one-shot events.
 */
public final class VelnoNixUiUpdater implements Function1 {

    /**
     * Fragment whose adapter, binding, selectedPosition, elevationPending and restored fields are
     * read here, and partly written.
     */
    public final VelnoNixFragment fragment;

    public final int kind;

    public VelnoNixUiUpdater(VelnoNixFragment velnoNixFragment, int i) {
        this.kind = i;
        this.fragment = velnoNixFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object) {
        // Both modes return Unit; the result carries no data.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                VelnoNixState state = (VelnoNixState) object;
                TextView textView = null;
                PlayersListState component2 = state.players;
                VelnoNixFragment fragment = this.fragment;
                HeaderState component1 = state.header;
                // The header text is prepared with a Context from the fragment, turned into a
                // Spanned and set on the title view. Its animation is posted on the header frame.
                if (component1 != null) {
                    Context n = fragment.N();
                    java.lang.String s = (java.lang.String) component1.text.prepare(n);
                    Spanned spanned = J1_2.Q(s);
                    // The long duration applies only before the first state has been rendered.
                    float duration = !fragment.elevationPending && fragment.restored ? 2000.0F : 2.0F;
                    HeaderedListAdapter headeredListAdapter = fragment.velnoNixAdapter;
                    // An unset adapter throws instead of skipping the header.
                    if (headeredListAdapter == null) {
                        Equality.throwUninitializedPropertyAccessException("velnoNixAdapter");
                        throw null;
                    }
                    View view = headeredListAdapter.headerView;
                    FrameLayout frameLayout = null;
                    // If the adapter has no header view yet, both lookups stay null and this
                    // state's header text and animation are not applied.
                    if (view != null) {
                        frameLayout = (FrameLayout) view.findViewById(R.id.players_list_header);
                    }
                    HeaderedListAdapter adapter2 = fragment.velnoNixAdapter;
                    if (adapter2 == null) {
                        Equality.throwUninitializedPropertyAccessException("velnoNixAdapter");
                        throw null;
                    }
                    View view2 = adapter2.headerView;
                    if (view2 != null) {
                        textView = (TextView) view2.findViewById(R.id.velnoNixTitle);
                    }
                    if (textView != null) {
                        textView.setText(spanned);
                    }
                    if (frameLayout != null) {
                        // Posting runs the animation later from the frame's message queue, not
                        // inside this invoke call.
                        frameLayout.post(new ViewAnimationRunnable(component1.animated, frameLayout, duration, 6));
                    }
                }
                if (component2 != null) {
                    HeaderedListAdapter adapter = fragment.velnoNixAdapter;
                    if (adapter != null) {
                        // The whole player list is handed to the adapter each time a players part
                        // is present.
                        adapter.submitList(component2.players);
                    } else {
                        Equality.throwUninitializedPropertyAccessException("velnoNixAdapter");
                        throw null;
                    }
                }
                ModeState component3 = state.mode;
                if (component3 != null) {
                    PlayerListState velnoNixMode = component3.mode;
                    // The segmented group is moved only when the position differs from the one the
                    // fragment last recorded. Repeated states with the same mode therefore do not
                    // reset it.
                    if (velnoNixMode != null && fragment.selectedPosition != velnoNixMode.position) {
                        fragment.selectedPosition = velnoNixMode.position;
                        FragmentSupportedPlayersBinding binding = fragment.binding;
                        Equality.checkNotNull(binding);
                        ((SegmentedButtonGroup) binding.playersModeGroup).setPosition(velnoNixMode.position, true);
                    }
                    FragmentSupportedPlayersBinding binding2 = fragment.binding;
                    Equality.checkNotNull(binding2);
                    boolean playerFilterVisible = component3.enabled;
                    ((DisableableConstraintLayout) binding2.playersContainer).setDisabled(playerFilterVisible ^ true);
                }
                LoadingState component4 = state.loading;
                if (component4 != null) {
                    FragmentSupportedPlayersBinding binding3 = fragment.binding;
                    Equality.checkNotNull(binding3);
                    boolean loading = component4.loading;
                    J1_2.M((CircularProgressIndicator) binding3.progressIndicator, loading);
                }
                // True only when a loading part exists and is false, and a players part has an
                // empty list. For example, loading false with zero players gives true. A state
                // with no loading part gives false even if the list is empty.
                boolean favorite = false;
                if (component4 != null && !component4.loading) {
                    List list = null;
                    if (component2 != null) {
                        list = component2.players;
                    }
                    if (list != null) {
                        favorite = list.isEmpty();
                    }
                }
                FragmentSupportedPlayersBinding binding5 = fragment.binding;
                Equality.checkNotNull(binding5);
                J1_2.M((TextView) binding5.emptyView, favorite);
                // Marks that a state has been rendered, which switches later header animations to
                // the short duration.
                fragment.elevationPending = true;
                break;
            default:
                // Event mode: the object must be a non-null list of OneShotEvent.
                List unreadEvents = (List) object;
                Equality.checkNotNull(unreadEvents);
                ArrayList list2 = new ArrayList();
                Iterator iterator = unreadEvents.iterator();
                while (true) {
                    boolean handled = iterator.hasNext();
                    if (handled == Boolean.FALSE) {
                        break;
                    }
                    java.lang.Object ts = iterator.next();
                    // Only events whose handled flag is false are kept. The full list is gathered
                    // before any consume call.
                    if (((OneShotEvent) ts).handled ^ true) {
                        list2.add(ts);
                    }
                }
                Iterator iterator2 = list2.iterator();
                while (true) {
                    boolean doNavigation = iterator2.hasNext();
                    if (doNavigation == Boolean.FALSE) {
                        break;
                    }
                    java.lang.Object nextEvent = iterator2.next();
                    OneShotEvent event = (OneShotEvent) nextEvent;
                    // An event whose consume returns null triggers no navigation.
                    UiEvent oneShotEvent = (UiEvent) event.consume();
                    if (oneShotEvent != null) {
                        this.fragment.handleNavigation(oneShotEvent);
                    }
                }
                break;
        }
        return unit;
    }
}
