/*
 * Wraps one boolean flag so that it can travel through a Parcel, where the flag is stored as the
 * int 1 or 0.
 */
package support;

import android.os.Parcel;
import android.os.Parcelable;

import R7.Equality;

public final class BooleanParcelable implements Parcelable {

    public static final BooleanParcelableCreator CREATOR = new BooleanParcelableCreator();

    public final boolean enabled;

    public BooleanParcelable() {
        enabled = true;
    }

    public BooleanParcelable(Parcel parcel) {
        // Only exactly 1 reads back as true; 0 and every other int give false.
        enabled = parcel.readInt() == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Equality.checkNotNullParameter(out, "out");
        out.writeInt(enabled ? 1 : 0);
    }
}
