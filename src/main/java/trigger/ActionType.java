package trigger;

/**
 * What a click action does to the player. Code elsewhere switches on the ordinal (4 is
 * PLAY_PAUSE), and the order matches the stored ActionTypeDbModel: keep both in step.
 */
public enum ActionType {
    SKIP_TO_NEXT,
    SKIP_TO_PREVIOUS,
    SKIP_FORWARD,
    SKIP_BACKWARD,
    PLAY_PAUSE,
    ADD_TO_FAVOURITES,
    REMOVE_FROM_FAVOURITES,
    HIDE_FROM_PLAYLIST
}
