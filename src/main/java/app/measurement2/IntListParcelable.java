/*
 * Parcelable holding a list of ints: ofValues builds a one-element list, writeToParcel writes it
 * as field 1 inside an outer block, and CREATOR, a ParcelCreator with code 13, serves the reading
 * side.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.ParcelableBase;
import text.ParcelCreator;
import writer.ParcelWriter;

public final class IntListParcelable extends ParcelableBase {
  public static final Parcelable.Creator<IntListParcelable> CREATOR = new ParcelCreator(13);

  public final ArrayList values;

  public IntListParcelable(ArrayList values) {
    this.values = values;
  }

  public static IntListParcelable ofValues(EncodedValue... values) {
    ArrayList valuesArray = new ArrayList(1);
    // Only values[0] is stored; a call with no arguments throws ArrayIndexOutOfBoundsException.
    valuesArray.add(Integer.valueOf(values[0].code));
    return new IntListParcelable(valuesArray);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int x = ParcelWriter.beginHeader(parcel, 20293);
    List<Integer> values = this.values;
    // A null list writes no field 1, leaving the outer block empty; each beginHeader value goes to
    // its own endHeader, so field 1 closes before the outer block.
    if (values != null) {
      int y = ParcelWriter.beginHeader(parcel, 1);
      // Written as a size followed by each int.
      int size = values.size();
      parcel.writeInt(size);
      for (int index = 0; index < size; index++) {
        parcel.writeInt(values.get(index));
      }
      ParcelWriter.endHeader(parcel, y);
    }
    ParcelWriter.endHeader(parcel, x);
  }
}
