/*
 * Holds a context taken from a View callback, a folder path made to end in a slash, and an asset
 * map.
 */
package k4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import s4.b_2;

public final class a_2 {
    public final Context a;
    public String b;
    public final HashMap c;
    public static final Object d = new Object();

    public a_2(Drawable.Callback callback, String folder, HashMap assets) {
        this.b = folder;
        // A null or empty folder is left as it is. "img" becomes "img/", and "img/" stays
        // unchanged.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.b = folder.concat("/");
        }
        // If the callback is not a View, the message goes to b_2.b, the context stays null, and a
        // new empty map is kept instead of the one passed in.
        if (!(callback instanceof View)) {
            b_2.b("LottieDrawable must be inside of a view for images to work.");
            this.c = new HashMap();
            this.a = null;
            return;
        }
        this.a = ((View) callback).getContext();
        this.c = assets;
    }
}
