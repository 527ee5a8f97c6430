/*
 * Event whose message BaseActivity resolves and sends as an accessibility announcement from the
 * window.
 */
package app.ui;

import text.ResDisplayableString;

public record AnnounceAccessibility(ResDisplayableString message) implements UiEvent {

  @Override
  public int hashCode() {
    return message.hashCode();
  }

  @Override
  public String toString() {
    return "AnnounceAccessibility(message=" + message + ")";
  }
}
