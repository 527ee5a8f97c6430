/*
 * Collects static wrappers that forward to single framework calls, keeping no state. They cover
 * intent resolution, quick-settings tile requests, the process name, predictive back callbacks,
 * boring-text layout, animator duration scale and line-break configuration. Back handling pairs
 * registerBackCallback with unregisterBackCallback on the same dispatcher, and the duration-scale
 * listener methods pair the same way. A LineBreakConfig is made by newLineBreakConfigBuilder, the
 * two style setters and buildLineBreakConfig, then applied with setLineBreakConfig on a
 * StaticLayout builder.
 */
package support;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import tile.TileResultConsumer;
import tile.TileScopedExecutor;

import java.util.List;

public abstract class ApiCompat {

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY, so queries using these flags
        // keep only activities that accept the default category.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static List queryIntentActivities(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags resolveInfoFlags) {
        return packageManager.queryIntentActivities(intent, resolveInfoFlags);
    }

    public static void requestAddTileService(StatusBarManager statusBarManager, ComponentName componentName, String label, Icon icon, TileScopedExecutor executor, TileResultConsumer resultConsumer) {
        // The outcome arrives later through resultConsumer, run on executor, rather than as a
        // return value.
        statusBarManager.requestAddTileService(componentName, label, icon, executor, resultConsumer);
    }

    public static String getProcessName() {
        return android.os.Process.myProcessName();
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The ComponentActivity owner supplies its own dispatcher, which may differ from the
     * activity's.
     */
    public static OnBackInvokedDispatcher getComponentBackDispatcher(androidx.activity.ComponentActivity owner) {
        return owner.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher toBackDispatcher(Object obj) {
        // This cast and the one in toBackCallback throw ClassCastException on a value of another
        // type, and pass null through.
        return (OnBackInvokedDispatcher) obj;
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void unregisterBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes useFallbackLineSpacing as true and no Metrics to reuse, so a fresh Metrics is
        // allocated. The result is null when the text cannot be laid out as a single boring line.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // The constructor takes truncateAt and ellipsizedWidth before useFallbackLineSpacing,
        // while this method lists useFallbackLineSpacing first. The call reorders them, so callers
        // must follow this method's parameter order, not the constructor's.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static boolean unregisterDurationScaleListener(ValueAnimator.DurationScaleChangeListener listener) {
        return ValueAnimator.unregisterDurationScaleChangeListener(listener);
    }

    public static float getDurationScale() {
        // The scale multiplies animator durations, and 0 means animations are switched off in
        // system settings.
        return ValueAnimator.getDurationScale();
    }

    public static boolean registerDurationScaleListener(ValueAnimator.DurationScaleChangeListener listener) {
        // The returned boolean reports whether the listener was newly added. Later unregister with
        // the same instance.
        return ValueAnimator.registerDurationScaleChangeListener(listener);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static LineBreakConfig.Builder setLineBreakStyle(LineBreakConfig.Builder builder, int lineBreakStyle) {
        return builder.setLineBreakStyle(lineBreakStyle);
    }

    public static LineBreakConfig.Builder setLineBreakWordStyle(LineBreakConfig.Builder builder, int lineBreakWordStyle) {
        return builder.setLineBreakWordStyle(lineBreakWordStyle);
    }

    public static LineBreakConfig buildLineBreakConfig(LineBreakConfig.Builder builder) {
        return builder.build();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static boolean isFallbackLineSpacingEnabled(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback gets back events
        // ahead of callbacks registered at the default priority of 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
