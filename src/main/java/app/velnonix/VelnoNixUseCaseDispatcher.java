/*
 * Collects values emitted by the view model's flows and forwards them as partial states through
 * launchPartialUpdate. With kind 0 it turns a loaded OutputParam into a players update, plus
 * loading and mode parts when the current state needs them. Any other kind forwards a list of
 * partial states as they are. The continuation is not used, and Unit is always returned.
 */
package app.velnonix;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import flow.SuspendBody;

import app.state.PartialStateHolder;

import clicks.PlayerListState;

import velnonix.OutputParam;

import com.google.android.gms.internal.measurement.C1_2;

import playersstate.LoadingState;
import playersstate.ModeState;
import playersstate.PartialState;
import playersstate.PlayersListState;
import playersstate.VelnoNixState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VelnoNixUseCaseDispatcher implements SuspendBody {

    public final VelnoNixViewModel viewModel;

    public final int kind;

    public VelnoNixUseCaseDispatcher(VelnoNixViewModel velnoNixViewModel, int i) {
        this.kind = i;
        this.viewModel = velnoNixViewModel;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object object, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        PartialStateHolder holder = this.viewModel;
        ArrayList outputParam;
        OutputParam partialStateHolder;
        PartialState[] iterator;
        List components;
        switch (this.kind) {
            case 0:
                partialStateHolder = (OutputParam) object;
                components = partialStateHolder.velnoNixDisplayableList;
                // z is true only while the current state has a loading part that is still loading.
                LoadingState loading = ((VelnoNixState) holder.getCurrentValue()).loading;
                boolean z = loading != null && loading.loading;
                // The players part always comes first in the update.
                outputParam = C1_2.S(new PartialState[]{new PlayersListState(components)});
                // A finished load also ends the loading indicator.
                if (z) {
                    outputParam.add(new LoadingState(false));
                }
                ModeState component3 = ((VelnoNixState) holder.getCurrentValue()).mode;
                // A mode part is added only when the current state has one and its mode differs
                // from the loaded mode. It keeps the current enabled flag. For example, current
                // ALL with enabled true and loaded SELECTED adds ModeState(SELECTED, true).
                if (component3 != null && ((PlayerListState) component3.mode) != partialStateHolder.velnoNixMode) {
                    outputParam.add(new ModeState(partialStateHolder.velnoNixMode, component3.enabled));
                }
                iterator = (PartialState[]) outputParam.toArray(new PartialState[0]);
                // The parts go out together as one array, in the order players, loading, mode.
                holder.launchPartialUpdate((PartialState[]) Arrays.copyOf(iterator, iterator.length));
                break;
            default:
                // Other kinds expect a List of PartialState and pass all of its items unchanged.
                iterator = (PartialState[]) ((List) object).toArray(new PartialState[0]);
                holder.launchPartialUpdate((PartialState[]) Arrays.copyOf(iterator, iterator.length));
        }
        return unit;
    }
}
