/*
 * Rebuilds BooleanParcelable objects from a Parcel by delegating to their Parcel constructor, and
 * supplies correctly typed arrays for bulk unparceling.
 */
package support;

import android.os.Parcel;
import android.os.Parcelable;

import R7.Equality;

public final class BooleanParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Equality.checkNotNullParameter(parcel, "parcel");
        return new BooleanParcelable(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BooleanParcelable[i];
    }
}
