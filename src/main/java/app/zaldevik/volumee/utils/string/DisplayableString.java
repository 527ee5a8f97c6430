/*
 * Parcelable text that becomes a CharSequence only when prepare is given a Context, so it can be
 * passed around before resources are available.
 */
package app.zaldevik.volumee.utils.string;

import android.content.Context;
import android.os.Parcelable;

import text.DisplayableStrings;

public interface DisplayableString extends Parcelable {

    DisplayableStrings Companion = DisplayableStrings.instance;

    CharSequence prepare(Context context);

}
