/*
 * Event wrapping navigation directions. Its hash is the directions' hash times 31, and toString
 * always reports a null resId.
 */
package app.ui;

import androidx.navigation.NavDirections;

public record NavControllerEvent(NavDirections navDirections) implements UiEvent {

  @Override
  public int hashCode() {
    return navDirections.hashCode() * 31;
  }

  @Override
  public String toString() {
    return "NavControllerEvent(navDirections=" + navDirections + ", resId=null)";
  }
}
