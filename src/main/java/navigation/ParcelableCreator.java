package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import text.DurationDisplayableString;
import text.ResDisplayableString;

/**
 * R8-merged Parcelable creators, picked by kind: 28 reads a DurationDisplayableString (duration,
 * then the compact flag as an int), 29 a ResDisplayableString (resource id, argument count, then
 * each argument), in the order their writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 28:
                return new DurationDisplayableString(parcel.readLong(), parcel.readInt() != 0);
            case 29: {
                int resId = parcel.readInt();
                int count = parcel.readInt();
                ArrayList args = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    args.add(parcel.readParcelable(ParcelableCreator.class.getClassLoader()));
                }
                return new ResDisplayableString(resId, args);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 28:
                return new DurationDisplayableString[size];
            case 29:
                return new ResDisplayableString[size];
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
