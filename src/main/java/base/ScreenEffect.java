package base;

import app.ui.UiEvent;

/** A one-shot effect a BaseViewModel submits: shown on the screen as the UI event it stands for. */
public interface ScreenEffect {
    UiEvent toUiEvent();
}
