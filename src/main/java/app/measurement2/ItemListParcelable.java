/*
 * Parcelable carrying a list of items as field 1 inside an outer block, with CREATOR from
 * ParcelCreator code 14 for the reading side; writeItems does the list encoding.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelableBase;
import text.ParcelCreator;
import writer.ParcelWriter;

public final class ItemListParcelable extends ParcelableBase {
  public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelCreator(14);

  public final ArrayList items;

  public ItemListParcelable(ArrayList items) {
    this.items = items;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int x = ParcelWriter.beginHeader(out, 20293);
    ParcelWriter.writeItems(out, 1, items);
    ParcelWriter.endHeader(out, x);
  }
}
