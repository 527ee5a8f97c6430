package app.ui.events;

/**
 * An event the user raised on a row of the click-actions list (tap, delete, switch, add); the
 * list adapter emits it to the fragment, which hands it on to the view model.
 */
public interface UserEvent {
}
