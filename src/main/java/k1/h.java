package k1;

import android.content.Context;

/**
 * The application-context module of the app's component: e is the application Context every
 * binding reads.
 */
public final class h {
    public final Context e;

    public h(Context context) {
        this.e = context;
    }
}
