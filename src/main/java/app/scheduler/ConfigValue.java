/*
 * Immutable per-transport scheduling settings: a base delay delta, an upper bound on the delay and
 * a set of flags. SchedulerConfig reads them when it computes the backoff. Equality compares all
 * three, the flag set through Set.equals.
 */
package app.scheduler;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final Set flags;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigValue)) {
            return false;
        }
        ConfigValue configValue = (ConfigValue) obj;
        return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
    }

    public final int hashCode() {
        long delta = this.delta;
        // Folds the 64-bit delta into an int by xoring its halves, then chains it with the
        // multiplier 1000003. The maximum delay is folded the same way before the flag hash is
        // xored in.
        int hash = (((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003;
        long maxDelay = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((((int) (maxDelay ^ (maxDelay >>> 32))) ^ hash) * 1000003);
    }

    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
