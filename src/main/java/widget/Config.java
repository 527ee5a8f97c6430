/*
 * Holds the two end labels and the value range of a slider card in final fields. Equality and
 * hashing go through java.util.Objects, so null fields are allowed and two configs with equal
 * contents count as equal.
 */
package widget;

import g3.SliderConfig;

/** What a SettingsCardWithSlider shows: the texts at both ends and the slider's value range. */
public final class Config {
    public final String startText;
    public final String endText;
    public final SliderConfig valuesConstraints;

    public Config(String startText, String endText, SliderConfig valuesConstraints) {
        this.startText = startText;
        this.endText = endText;
        this.valuesConstraints = valuesConstraints;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Config)) {
            return false;
        }
        Config config = (Config) other;
        return java.util.Objects.equals(startText, config.startText) && java.util.Objects.equals(endText, config.endText)
                && java.util.Objects.equals(valuesConstraints, config.valuesConstraints);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal configs give equal hash
        // codes.
        return java.util.Objects.hash(startText, endText, valuesConstraints);
    }
}
