@file:JvmName("DurationConverter")

package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
 * kotlin.time.Duration calls for Java, which holds a Duration as its long value: toDuration =
 * value.toDuration(unit), inWholeMilliseconds = duration.inWholeMilliseconds.
 */

@JvmName("toDuration")
fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

@JvmName("inWholeMilliseconds")
fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
