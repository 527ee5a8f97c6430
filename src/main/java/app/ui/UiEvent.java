package app.ui;

/**
 * One-time events for UI.
 */
public interface UiEvent {

  /**
   * Events carry no id unless an implementer overrides this.
   */
  default Long getId() {
    return null;
  }
}
