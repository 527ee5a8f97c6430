package a8;

import durations.DurationConverter;

/**
 * kotlin.time.Duration's members under the name the code calls, for durations held as their long
 * value: d = inWholeMilliseconds.
 */
public final class a_2 {
    /** Left over from the Duration class initialisation the code reads; always 0. */
    public static final int i = 0;

    private a_2() {
    }

    public static long d(long duration) {
        return DurationConverter.inWholeMilliseconds(duration);
    }
}
