package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * R8-merged static helpers under the name the code calls (the billing library's own classes are
 * zz*): j = a map entry's null check, k = a non-negative size check, J = log a caught error.
 */
public final class i {
    private i() {
    }

    public static void j(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int k(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void J(Throwable error) {
        Log.e("Volumee", "caught", error);
    }

}
