package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import remoteconfig.RemoteConfigProvider;

/**
 * R8-merged static helpers under the name the code calls (no library class has this name); each
 * member hands on to the library it stands for: s = the default SharedPreferences of the context,
 * D = report a caught error to the crash reporter, M = View.isVisible setter (VISIBLE or GONE).
 */
public final class J1_2 {
    private J1_2() {
    }

    public static SharedPreferences s(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void D(Throwable error) {
        RemoteConfigProvider.getInstance().service.recordException(error);
    }

    public static void M(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
