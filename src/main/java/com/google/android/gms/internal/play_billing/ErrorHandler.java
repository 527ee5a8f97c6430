package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Reports an error met while checking a purchase; the purchase itself counts as invalid.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        Log.e("AppBilling", "Purchase verification failed", error);
    }
}
