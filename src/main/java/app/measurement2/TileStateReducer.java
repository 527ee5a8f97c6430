/*
 * Folds one ToggleChange into a ToggleState and returns a new state in which only the changed part
 * differs: a label change keeps the current enabled part, and an enabled change keeps the current
 * label.
 */
package app.measurement2;

import checks.Equality;
import kotlin.NoWhenBranchMatchedException;
import toggle.EnabledState;
import toggle.LabelState;
import toggle.ToggleChange;
import toggle.ToggleState;
import ui.SuspendAction;

/**
 * The start/stop tile screen's reducer (StartStopTileViewModel's policy; CardViewDelegate kind 16
 * in the first commit).
 */
public final class TileStateReducer implements SuspendAction {
  @Override
  public Object invoke(Object state, Object partialState) {
    ToggleState typedState = (ToggleState) state;
    ToggleChange typedPartial = (ToggleChange) partialState;
    // Both arguments are cast before these null checks; a null passes the casts and then fails
    // here.
    Equality.requireNonNullParameter(typedState, "state");
    Equality.requireNonNullParameter(typedPartial, "partialState");
    if (typedPartial instanceof LabelState) {
      LabelState label = (LabelState) typedPartial;
      return new ToggleState(label, typedState.enabled);
    }
    if (!(typedPartial instanceof EnabledState)) {
      // Any other ToggleChange subtype raises NoWhenBranchMatchedException.
      throw new NoWhenBranchMatchedException();
    }
    // Only an EnabledState reaches this line, so the cast cannot fail.
    EnabledState enabledState = (EnabledState) typedPartial;
    return new ToggleState(typedState.label, enabledState);
  }
}
