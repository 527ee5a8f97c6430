/*
 * Event listing permissions to request. The request code is fixed at 102 in BaseActivity, hashCode
 * and toString alike.
 */
package app.ui;

import java.util.List;

/**
 * Requests the given permissions with request code 102.
 */
public record RequestPermissions(List<String> permissions) implements UiEvent {

  @Override
  public int hashCode() {
    int result = permissions.hashCode() * 31;
    return Integer.hashCode(102) + result;
  }

  @Override
  public String toString() {
    return "RequestPermissions(permissions=" + permissions + ", requestCode=102)";
  }
}
