package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.util.Log;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * R8-merged static helpers under the name the code calls (the billing library's own classes are
 * zz*): j = a map entry's null check, k = a non-negative size check, J = log a caught error,
 * A = Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled.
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

    /** Room's getColumnIndexOrThrow(statement, name). */
    public static int t(androidx.sqlite.SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** WorkManager's stored int to WorkInfo.State. */
    public static androidx.work.WorkInfo.State z(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToState(value);
    }

    /** WorkManager's stored int to BackoffPolicy. */
    public static androidx.work.BackoffPolicy w(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value);
    }

    /** WorkManager's stored int to NetworkType. */
    public static androidx.work.NetworkType x(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value);
    }

    /** WorkManager's stored int to OutOfQuotaPolicy. */
    public static androidx.work.OutOfQuotaPolicy y(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value);
    }

    /** WorkManager's stored bytes to its network request. */
    public static androidx.work.impl.utils.NetworkRequestCompat L(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.toNetworkRequest$work_runtime(bytes);
    }

    /** WorkManager's stored bytes to its content-URI triggers, in stored order. */
    public static java.util.LinkedHashSet i(byte[] bytes) {
        return new java.util.LinkedHashSet(androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes));
    }

    public static boolean A(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
