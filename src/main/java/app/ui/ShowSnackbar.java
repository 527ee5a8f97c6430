package app.ui;

import text.ResDisplayableString;

/**
 * Represents an event to show a Snackbar.
 *
 * @property message The message to display in the Snackbar.
 * @property displayLength Duration for which the Snackbar is visible.
 * @property action Optional action item to display in the Snackbar. Only one action is allowed.
 */
public record ShowSnackbar(
  ResDisplayableString message,
  int displayLength,
  ActionItem action
) implements UiEvent {

  // Uses a display length of -1; a set bit 4 in defaultsMask drops the action
  public ShowSnackbar(ResDisplayableString message, ActionItem action, int defaultsMask) {
    // Bit 4 is the only mask bit read; other bits leave the action as given.
    this(message, -1, (defaultsMask & 4) != 0 ? null : action);
  }

  @Override
  public int hashCode() {
    // message must be non-null, while a null action adds zero.
    int result = message.hashCode() * 31;
    result = (Integer.hashCode(displayLength) + result) * 31;
    return result + (action == null ? 0 : action.hashCode());
  }

  @Override
  public String toString() {
    return "ShowSnackbar(message=" + message + ", displayLength=" + displayLength + ", action=" + action + ")";
  }
}
