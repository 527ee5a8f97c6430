package g3;

/** Value range of a slider: from min to max in steps of step; range is max - min. */
public final class SliderConfig {
    public final int min;
    public final int max;
    public final int step;
    public final int range;

    public SliderConfig(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.range = max - min;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SliderConfig)) {
            return false;
        }
        SliderConfig config = (SliderConfig) other;
        return min == config.min && max == config.max && step == config.step;
    }

    @Override
    public int hashCode() {
        return (min * 31 + max) * 31 + step;
    }
}
