package app.zaldevik.volumee.data.dbmodel.clickdetector;

import serialization.JsonName;

public enum ClickTypeDbModel {

    /**
     * The JsonName values are the serialized form. Changing one stops data written with the old
     * name from being read.
     */
    @JsonName("short_up")
    SHORT_UP,
    @JsonName("short_down")
    SHORT_DOWN,
    @JsonName("short_double")
    SHORT_DOUBLE,
    @JsonName("long_up")
    LONG_UP,
    @JsonName("long_down")
    LONG_DOWN,
    @JsonName("long_double")
    LONG_DOUBLE
    ;

    /**
     * Only the three LONG_ constants count as long.
     */
    public final boolean isLongType() {
        return this == LONG_UP || this == LONG_DOWN || this == LONG_DOUBLE;
    }
}
