/*
 * Displayable string that always renders as empty text. It holds no state, so writeToParcel writes
 * nothing and the CREATOR just constructs a fresh instance.
 */
package text;

import checks.Equality;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * Without an equals override, instances compare by identity, so a parcel round trip yields an
 * object unequal to the original.
 */
public final class EmptyDisplayableString implements DisplayableString {

    public static final Parcelable.Creator<EmptyDisplayableString> CREATOR = new Parcelable.Creator<EmptyDisplayableString>() {
        @Override
        public EmptyDisplayableString createFromParcel(Parcel in) {
            // Reads nothing from the parcel, matching the empty write.
            return new EmptyDisplayableString();
        }

        @Override
        public EmptyDisplayableString[] newArray(int size) {
            return new EmptyDisplayableString[size];
        }
    };

    @Override
    public final CharSequence prepare(Context context) {
        Equality.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel p0, int flags) {
        // Only the null check runs; no data is written.
        Equality.checkNotNullParameter(p0, "p0");
    }
}
