package app.media2

/** Whether a player's custom action likes or unlikes the current track. */
enum class LikeType {
    LIKE,
    UNLIKE
}
