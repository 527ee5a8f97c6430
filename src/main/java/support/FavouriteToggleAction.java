/*
 * A deferred action that, when invoked, tells every observer registered on the monitor to add the
 * given session's item to favourites or remove it from them.
 */
package support;

import android.media.session.MediaController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import trigger.ActionType;

public final class FavouriteToggleAction implements Function0<Unit> {

    public final MediaSessionMonitor manager;

    public final MediaController controller;

    public final boolean favourite;

    public FavouriteToggleAction(MediaSessionMonitor mediaSessionMonitor, MediaController mediaController, boolean z) {
        this.manager = mediaSessionMonitor;
        this.controller = mediaController;
        this.favourite = z;
    }

    @Override
    public final Unit invoke() {
        // Each observer gets its own new SessionEvent for the same controller; a true flag selects
        // ADD_TO_FAVOURITES and a false flag selects REMOVE_FROM_FAVOURITES.
        for (Object sessionObserver : manager.observers) {
            ((SessionObserver) sessionObserver).onEvent(new SessionEvent(controller, favourite ? ActionType.ADD_TO_FAVOURITES : ActionType.REMOVE_FROM_FAVOURITES));
        }
        return Unit.INSTANCE;
    }
}
