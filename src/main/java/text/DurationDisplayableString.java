/*
 * Displayable text for a duration in milliseconds, plus a compact flag that is handed to the
 * formatter when prepare runs. It parcels as a long followed by an int flag, and the reader behind
 * CREATOR, picked by selector 28, has to read them in that order. Equality and hashing use both
 * fields, while toString shows only the formatted duration.
 */
package text;

import app.compose.state.HashUtils;
import duration.DurationUtils;
import navigation.ParcelableCreator;
import checks.Equality;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.zaldevik.volumee.utils.string.DisplayableString;

import com.google.android.gms.internal.measurement.e2_2;

public final class DurationDisplayableString implements DisplayableString {
    public static final Parcelable.Creator<DurationDisplayableString> CREATOR = new ParcelableCreator(28);
    public final boolean compact;
    public final long durationMillis;

    public DurationDisplayableString(long durationMillis, boolean compact) {
        this.durationMillis = durationMillis;
        this.compact = compact;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationDisplayableString)) {
            return false;
        }
        DurationDisplayableString durationDisplayableString = (DurationDisplayableString) obj;
        long otherMillis = durationDisplayableString.durationMillis;
        int marker = DurationUtils.marker;
        if (this.durationMillis != otherMillis) {
            return false;
        }
        if (this.compact != durationDisplayableString.compact) {
            return false;
        }
        return true;
    }

    @Override
    public final CharSequence prepare(Context context) {
        Equality.checkNotNullParameter(context, "context");
        // The text is built fresh on every call from the given context; nothing is cached.
        return e2_2.x(this.durationMillis, context, this.compact);
    }

    @Override
    public final int hashCode() {
        int marker = DurationUtils.marker;
        // Example: 1000 ms with compact true gives 1000 times 31, which is 31000, plus
        // Boolean.hashCode(true), 1231, for 32231.
        return Boolean.hashCode(this.compact) + Long.hashCode(this.durationMillis) * 31;
    }

    public final String toString() {
        // The compact flag is omitted, so two unequal instances can print identically.
        return HashUtils.concat("DurationDisplayableString[", DurationUtils.format(this.durationMillis), "]");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Equality.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(this.durationMillis);
        // The boolean goes out as 1 or 0 after the long.
        parcel.writeInt(this.compact ? 1 : 0);
    }
}
