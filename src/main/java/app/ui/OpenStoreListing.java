/*
 * Singleton event that BaseActivity handles by opening this app's store listing.
 */
package app.ui;

public final class OpenStoreListing implements UiEvent {

  public static final OpenStoreListing INSTANCE = new OpenStoreListing();
}
