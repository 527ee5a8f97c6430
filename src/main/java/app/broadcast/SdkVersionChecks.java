/*
 * Holds one flag, true on API level 30 (Android 11) or later.
 */
package app.broadcast;

import android.os.Build;

/**
 * SDK version checks.
 */
public abstract class SdkVersionChecks {

    public static final boolean isAndroid11OrLater = Build.VERSION.SDK_INT >= 30;

}
