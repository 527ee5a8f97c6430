package app.state;

import policy.Policy;

/**
 * A screen view model that is also its snackbar's button action: a (the button) runs refresh, which
 * undoes the last change. onCleared releases its use cases; getPolicy is its reducer.
 */
public interface ViewModelLifecycle extends ActionCallback {
    void refresh();

    void onCleared();

    Policy getPolicy();

    @Override
    default void a() {
        refresh();
    }
}
