/*
 * Lists the six click kinds a detector can store, with lowercase Gson serialized names, and tells
 * the long kinds from the short ones.
 */
package app.zaldevik.volumee.data.dbmodel.clickdetector;

import com.google.gson.annotations.SerializedName;

public enum ClickTypeDbModel {

    @SerializedName("short_up")
    SHORT_UP,
    @SerializedName("short_down")
    SHORT_DOWN,
    @SerializedName("short_double")
    SHORT_DOUBLE,
    @SerializedName("long_up")
    LONG_UP,
    @SerializedName("long_down")
    LONG_DOWN,
    @SerializedName("long_double")
    LONG_DOUBLE
    ;

    /**
     * True for exactly LONG_UP, LONG_DOWN and LONG_DOUBLE; each SHORT_ constant gives false.
     */
    public final boolean isLongType() {
        return this == LONG_UP || this == LONG_DOWN || this == LONG_DOUBLE;
    }
}
