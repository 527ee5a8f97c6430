/*
 * Single-method contract reporting whether an implementing object may be dismissed.
 */
package app.ui;

public interface Dismissible {
  boolean isDismissible();
}
