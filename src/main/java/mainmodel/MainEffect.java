package mainmodel;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import base.ScreenEffect;

import text.ResDisplayableString;

/** One-shot effects of the dashboard. */
public abstract class MainEffect implements ScreenEffect {

    /** A snackbar with the message; nothing is shown when show is false. */
    public static final class Snackbar extends MainEffect {
        public final ResDisplayableString message;
        public final boolean show;

        public Snackbar(ResDisplayableString message, boolean show) {
            this.message = message;
            this.show = show;
        }

        @Override
        public UiEvent toUiEvent() {
            return show ? new ShowSnackbar(message, null, 6) : null;
        }
    }
}
