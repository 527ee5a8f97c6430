package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.text.HtmlCompat;

import app.zaldevik.volumee.utils.string.DisplayableString;

import java.io.Serializable;

import remoteconfig.RemoteConfigProvider;

/**
 * R8-merged static helpers under the name the code calls (no library class has this name); each
 * member hands on to the library it stands for: D = report a caught error to the crash reporter,
 * M = View.isVisible setter (VISIBLE or GONE), A = View.isVisible, G = Intent.putExtra for a value
 * of any supported type, Q = String.parseAsHtml, L = set a TextView's text from a
 * DisplayableString, j = Drawable.toBitmap at its intrinsic size.
 */
public final class J1_2 {
    private J1_2() {
    }

    public static void D(Throwable error) {
        RemoteConfigProvider.getInstance().service.recordException(error);
    }

    public static void M(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean A(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Puts the value under the key with the extra type that matches its class (as bundleOf does). */
    public static void G(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (String) null);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Byte) {
            intent.putExtra(key, (Byte) value);
        } else if (value instanceof Character) {
            intent.putExtra(key, (Character) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Short) {
            intent.putExtra(key, (Short) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof boolean[]) {
            intent.putExtra(key, (boolean[]) value);
        } else if (value instanceof byte[]) {
            intent.putExtra(key, (byte[]) value);
        } else if (value instanceof char[]) {
            intent.putExtra(key, (char[]) value);
        } else if (value instanceof double[]) {
            intent.putExtra(key, (double[]) value);
        } else if (value instanceof float[]) {
            intent.putExtra(key, (float[]) value);
        } else if (value instanceof int[]) {
            intent.putExtra(key, (int[]) value);
        } else if (value instanceof long[]) {
            intent.putExtra(key, (long[]) value);
        } else if (value instanceof short[]) {
            intent.putExtra(key, (short[]) value);
        } else if (value instanceof String[]) {
            intent.putExtra(key, (String[]) value);
        } else if (value instanceof CharSequence[]) {
            intent.putExtra(key, (CharSequence[]) value);
        } else if (value instanceof Parcelable[]) {
            intent.putExtra(key, (Parcelable[]) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
        }
    }

    public static Spanned Q(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static void L(TextView textView, DisplayableString text) {
        textView.setText(text != null ? text.prepare(textView.getContext()) : null);
    }

    public static Bitmap j(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /** H = CollectionsKt.addAll: adds every element of items to collection. */
    public static <T> boolean H(java.util.Collection<? super T> collection, Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.addAll(collection, items);
    }
}
