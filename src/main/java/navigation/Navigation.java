package navigation;

import app.ui.UiEvent;

/** Where a BaseViewModel screen goes next: emitted to the screen as a UI event. */
public abstract class Navigation implements UiEvent {
}
