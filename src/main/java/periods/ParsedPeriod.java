package periods;

import java.time.Period;
import java.time.format.DateTimeParseException;

/**
 * A Play billing period (ISO 8601, e.g. "P1M", "P1W", "P1Y") as a duration in milliseconds:
 * a month counts as 30 days and a year as 365.
 */
public final class ParsedPeriod {
    private static final long DAY_MILLIS = 86_400_000L;

    public final Period period;
    public final long duration;

    public ParsedPeriod(Period period) {
        this.period = period;
        this.duration = (period.getYears() * 365L + period.getMonths() * 30L + period.getDays()) * DAY_MILLIS;
    }

    /** The period, or null when text is not an ISO 8601 period. */
    public static ParsedPeriod parse(String text) {
        try {
            return new ParsedPeriod(Period.parse(text));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
