package app.press

/**
 * Direction of a volume key press, with the value the platform uses for it: VolumeProvider
 * reports 1 (raise), -1 (lower) and 0 (released), and AudioManager takes the same numbers as
 * ADJUST_RAISE, ADJUST_LOWER and ADJUST_SAME. UNSPECIFIED stands for "no press seen yet".
 *
 * The ordinals matter: VolumeSession branches on 0 (UP), 1 (NEUTRAL) and 2 (DOWN).
 */
enum class PressState(@JvmField val value: Int) {
    UP(1),
    NEUTRAL(0),
    DOWN(-1),
    UNSPECIFIED(Int.MIN_VALUE);

    companion object {
        /** The press for a VolumeProvider direction, or null for a value it never reports. */
        @JvmStatic
        fun fromValue(value: Int): PressState? = when (value) {
            1 -> UP
            0 -> NEUTRAL
            -1 -> DOWN
            else -> null
        }
    }
}
