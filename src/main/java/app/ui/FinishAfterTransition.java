/*
 * Singleton event that BaseActivity handles by finishing after any shared-element transition.
 */
package app.ui;

public final class FinishAfterTransition implements UiEvent {
  public static final FinishAfterTransition INSTANCE = new FinishAfterTransition();
}
