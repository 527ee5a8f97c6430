package player.list;

/** Change payload of an active-player row: only the texts and the playing state are rebound. */
public enum ActivePlayerPayload {
    CHANGED
}
