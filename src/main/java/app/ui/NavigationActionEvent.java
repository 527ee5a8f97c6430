package app.ui;

import android.net.Uri;

import java.util.Map;

public record NavigationActionEvent(
  String actionName,
  Uri data,
  Map<String, Object> extras,
  Integer requestCode
) implements UiEvent {

  // Each set bit of defaultsMask replaces the matching argument with its default (null)
  public NavigationActionEvent(String actionName, Uri data, Map<String, Object> extras, Integer requestCode, int defaultsMask) {
    // Only bits 2, 8 and 0x10 are read; actionName is always kept as given.
    this(
      actionName,
      (defaultsMask & 2) != 0 ? null : data,
      (defaultsMask & 8) != 0 ? null : extras,
      (defaultsMask & 0x10) != 0 ? null : requestCode
    );
  }

  @Override
  public int hashCode() {
    // Null components hash as 0, so any mix of nulls gives a defined hash.
    int result = (actionName == null ? 0 : actionName.hashCode()) * 31;
    // The package is always null, so it only contributes the extra factor of 31
    result = (result + (data == null ? 0 : data.hashCode())) * 961;
    result = (result + (extras == null ? 0 : extras.hashCode())) * 31;
    return result + (requestCode != null ? requestCode.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "NavigationActionEvent(actionName=" + actionName + ", data=" + data + ", package=null, extras=" + extras
            + ", requestCode=" + requestCode + ")";
  }
}
