/*
 * Makes a callback parcelable by sending a binder instead of its fields: the first write creates a
 * CallbackStub around this object, and later writes reuse that same stub.
 */
package app.binder;

import navigation.MultiCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackHolder implements Parcelable {

    public CallbackInterface binder;

    public void onEvent(int what, Bundle bundle) {
    }

    public static final Parcelable.Creator<CallbackHolder> CREATOR = new MultiCreator(27);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock stops two concurrent writes from each creating their own stub.
        synchronized (this) {
            if (binder == null) {
                binder = new CallbackStub(this);
            }
            dest.writeStrongBinder(binder.asBinder());
        }
    }
}
