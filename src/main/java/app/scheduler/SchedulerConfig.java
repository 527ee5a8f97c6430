/*
 * Holds a clock and a map from transport context to ConfigValue, and computes the retry delay for
 * a given context, target time and attempt. Equality and hashing cover both fields.
 */
package app.scheduler;

import java.util.HashMap;

import time.Clock;

import transport.TransportContext;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    // Exponential backoff per attempt, at least the time left and at most the configured maximum.
    public final long backoffDelay(TransportContext transportContext, long targetTime, int attempt) {
        // Time left until the target. It is negative once the target has passed, and then it does
        // not raise the result.
        long time = targetTime - this.clock.getTime();
        ConfigValue configValue = (ConfigValue) this.values.get(transportContext);
        long delta = configValue.delta;
        int attemptIndex = attempt - 1;
        // A delta of 0 or 1 becomes 2, so that the logarithm's argument grows with the attempt.
        long base = delta > 1L ? delta : 2L;
        // For attempt 1 the index is 0, so log(0) is negative infinity and the factor is 1. For
        // delta 1 and attempt 3, base times index is 4, so the factor is log 10000 / log 4, about
        // 6.64. The raw delay is 9 × 1 × 6.64, truncated to 59.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * attemptIndex));
        return Math.min(Math.max((long) (Math.pow(3.0d, attemptIndex) * delta * factor), time), configValue.maxAllowedDelay);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    public final int hashCode() {
        return this.values.hashCode() ^ ((this.clock.hashCode() ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
