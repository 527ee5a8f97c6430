/*
 * Computes once, at class load, whether the device runs API level 28 or newer.
 */
package app.transition;

import android.os.Build;

public abstract class SdkVersionCheck {
    public static final boolean isApi28OrHigher;

    static {
        isApi28OrHigher = Build.VERSION.SDK_INT >= 28;
    }
}
