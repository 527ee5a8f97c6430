/*
 * Holds a fixed string as a DisplayableString: prepare ignores the Context and returns the value,
 * and the parcel form is that single string, written by writeToParcel and read back by CREATOR.
 */
package text;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * Text that needs no resource: prepares to the string it holds (a link, a number).
 */
public final class LiteralString implements DisplayableString {
    public static final Parcelable.Creator<LiteralString> CREATOR = new Parcelable.Creator<LiteralString>() {
        @Override
        public LiteralString createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote; any field added later must be
            // written and read in the same order.
            return new LiteralString(source.readString());
        }

        @Override
        public LiteralString[] newArray(int size) {
            return new LiteralString[size];
        }
    };

    public final String value;

    public LiteralString(String value) {
        this.value = value;
    }

    @Override
    public final CharSequence prepare(Context context) {
        return this.value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal by value alone and null-safe, so two instances holding null are equal, matching
        // hashCode's 0 for null.
        return this == obj || (obj instanceof LiteralString && java.util.Objects.equals(this.value, ((LiteralString) obj).value));
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "LiteralString[" + this.value + "]";
    }
}
