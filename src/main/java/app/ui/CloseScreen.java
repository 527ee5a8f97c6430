/*
 * Singleton event that BaseActivity handles by finishing without setting a result.
 */
package app.ui;

public final class CloseScreen implements UiEvent {
  public static final CloseScreen INSTANCE = new CloseScreen();
}
