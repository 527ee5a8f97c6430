/*
 * Event whose message BaseActivity resolves and shows as a long toast.
 */
package app.ui;

import text.ResDisplayableString;

public record ShowToast(ResDisplayableString message) implements UiEvent {

  @Override
  public int hashCode() {
    return message.hashCode();
  }

  @Override
  public String toString() {
    return "ShowToast(message=" + message + ")";
  }
}
