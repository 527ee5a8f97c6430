/*
 * Displayable text built from a string resource id and a list of nested DisplayableString
 * arguments. prepare resolves the resource, renders each argument recursively with the same
 * context, and substitutes the results as format arguments. It parcels as the id, the argument
 * count and then each argument as a Parcelable; the reader behind CREATOR, picked by selector 29,
 * has to consume them in that order. Equality and hashing use the id and the argument list.
 */
package text;

import collections.CollectionUtils;
import collections.ListUtils;
import navigation.ParcelableCreator;
import checks.Equality;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.zaldevik.volumee.utils.string.DisplayableString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ResDisplayableString implements DisplayableString {
    public static final Parcelable.Creator<ResDisplayableString> CREATOR = new ParcelableCreator(29);
    /**
     * Elements are cast to DisplayableString in prepare and to Parcelable in writeToParcel, so
     * each element has to be both.
     */
    public final List args;
    public final int resId;

    public ResDisplayableString(int res, List args) {
        this.resId = res;
        this.args = args;
    }

    public ResDisplayableString(int res, DisplayableString... displayableStrings) {
        // The varargs form wraps the array as a list; passing no arguments gives an empty list.
        this(res, (List<? extends DisplayableString>) ListUtils.asList(displayableStrings));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResDisplayableString)) {
            return false;
        }
        ResDisplayableString resDisplayableString = (ResDisplayableString) obj;
        int otherRes = resDisplayableString.resId;
        if (this.resId != otherRes) {
            return false;
        }
        if (!Equality.areEqual(this.args, resDisplayableString.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final CharSequence prepare(Context context) {
        Equality.checkNotNullParameter(context, "context");
        String string = context.getString(this.resId);
        Equality.checkNotNullExpressionValue(string, "getString(...)");
        List<DisplayableString> list = this.args;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (DisplayableString displayableString : list) {
            arrayList.add(displayableString.prepare(context));
        }
        CharSequence[] charSequenceArr = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
        // Example: resource "%1$s of %2$s" with arguments rendering "3" and "5" yields "3 of 5".
        // If the resource holds more specifiers than there are arguments, String.format throws.
        return String.format(string, Arrays.copyOf(charSequenceArr, charSequenceArr.length));
    }

    @Override
    public final int hashCode() {
        // The argument list's hash plus 31 times the resource id, consistent with equals.
        return this.args.hashCode() + Integer.hashCode(this.resId) * 31;
    }

    public final String toString() {
        return "ResDisplayableString[res=" + this.resId + ",args=" + this.args + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Equality.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.resId);
        List list = this.args;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // writeParcelable also records each argument's class name, which lets the reader
            // recreate mixed argument types.
            parcel.writeParcelable((Parcelable) it.next(), flags);
        }
    }
}
