/*
 * Pairs a requested permission with whether it was granted; BaseActivity builds one per
 * permission.
 */
package app.ui;

public record PermissionResult(String permission, boolean granted) {

  @Override
  public int hashCode() {
    int result = permission.hashCode() * 31;
    return Boolean.hashCode(granted) + result;
  }

  @Override
  public String toString() {
    return "PermissionResult(permission=" + permission + ", granted=" + granted + ")";
  }
}
