package support;

import android.media.session.MediaController;

import C7.Unit;
import G2.ActionType;
import Q7.Function0;

/**
 * Deferred action that tells every observer a controller was added to or removed from favourites.
 */
public final class FavouriteToggleAction implements Function0 {

    public final MediaSessionMonitor manager;

    public final MediaController controller;

    public final boolean favourite;

    public FavouriteToggleAction(MediaSessionMonitor mediaSessionMonitor, MediaController mediaController, boolean z) {
        this.manager = mediaSessionMonitor;
        this.controller = mediaController;
        this.favourite = z;
    }

    @Override
    public final Object invoke() {
        // Each observer gets its own SessionEvent instance.
        for (Object sessionObserver : manager.observers) {
            ((SessionObserver) sessionObserver).onEvent(new SessionEvent(controller, favourite ? ActionType.ADD_TO_FAVOURITES : ActionType.REMOVE_FROM_FAVOURITES));
        }
        return Unit.INSTANCE;
    }
}
