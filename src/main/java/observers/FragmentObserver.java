package observers;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import app.broadcast.OneShotEvent;
import app.ui.UiEvent;
import app.zaldevik.volumee.ui.aod.ManageAodFragment;

/**
 * The always-on display screen's one-shot events (kind 2): each one not handled yet is consumed
 * and handed to the fragment's navigation (snackbar, intent, activity).
 */
public final class FragmentObserver implements Observer<List> {
    public final ManageAodFragment fragment;
    public final int kind;

    public FragmentObserver(ManageAodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List events) {
        List<OneShotEvent> unhandled = new ArrayList<>();
        for (Object event : events) {
            if (!((OneShotEvent) event).handled) {
                unhandled.add((OneShotEvent) event);
            }
        }
        for (OneShotEvent event : unhandled) {
            UiEvent uiEvent = (UiEvent) event.consume();
            if (uiEvent != null) {
                fragment.handleNavigation(uiEvent);
            }
        }
    }
}
