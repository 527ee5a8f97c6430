package app.measurement2;

import checks.Equality;
import kotlin.NoWhenBranchMatchedException;
import playersstate.HeaderState;
import playersstate.LoadingState;
import playersstate.ModeState;
import playersstate.PartialState;
import playersstate.PlayersListState;
import playersstate.VelnoNixState;
import ui.SuspendAction;

/**
 * The supported-players screen's reducer (VelnoNixViewModel's policy; ProviderFactory kind 15 in
 * the first commit): each partial state replaces its own part and keeps the other three.
 */
public final class VelnoNixStateReducer implements SuspendAction {
  @Override
  public Object invoke(Object state, Object partialState) {
    VelnoNixState typedState = (VelnoNixState) state;
    PartialState typedPartial = (PartialState) partialState;
    Equality.requireNonNullParameter(typedState, "state");
    Equality.requireNonNullParameter(typedPartial, "partialState");
    if (typedPartial instanceof HeaderState) {
      return new VelnoNixState((HeaderState) typedPartial, typedState.players, typedState.mode, typedState.loading);
    }
    if (typedPartial instanceof PlayersListState) {
      return new VelnoNixState(typedState.header, (PlayersListState) typedPartial, typedState.mode, typedState.loading);
    }
    if (typedPartial instanceof ModeState) {
      return new VelnoNixState(typedState.header, typedState.players, (ModeState) typedPartial, typedState.loading);
    }
    if (!(typedPartial instanceof LoadingState)) {
      // A PartialState subtype not listed above raises NoWhenBranchMatchedException instead of
      // returning the state unchanged.
      throw new NoWhenBranchMatchedException();
    }
    return new VelnoNixState(typedState.header, typedState.players, typedState.mode, (LoadingState) typedPartial);
  }
}
