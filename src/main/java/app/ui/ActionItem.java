package app.ui;

import text.ResDisplayableString;

import app.state.ActionCallback;

/**
 * Represents an action item with a label and callback. Its id is always 1.
 *
 * @property label Display text for the action.
 * @property callback Callback to invoke when the action is triggered.
 */
public record ActionItem(
  ResDisplayableString label,
  ActionCallback callback
) {

  @Override
  public int hashCode() {
    // The fixed id 1 makes this (label.hashCode() + 31) * 31 + callback.hashCode(); label and
    // callback must be non-null.
    int result = Integer.hashCode(1) * 31;
    result = (label.hashCode() + result) * 31;
    return callback.hashCode() + result;
  }

  @Override
  public String toString() {
    return "Action(id=1, label=" + label + ", callback=" + callback + ")";
  }
}
