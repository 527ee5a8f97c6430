package duration

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Kotlin's Duration helpers for Java callers (Java can't call Duration's mangled members): a
 * Duration reaches Java as its raw long value.
 */
object DurationUtils {
    /** Left over from the Duration class initialisation the Java code reads; always 0. */
    @JvmField
    val marker: Int = 0

    /** The whole milliseconds of [duration] (from Java: the raw long a Duration field holds). */
    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    /** Duration's text form of [millis] milliseconds, e.g. "1.5s". */
    @JvmStatic
    fun format(millis: Long): String = millis.milliseconds.toString()
}
