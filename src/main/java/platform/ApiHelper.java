/*
 * Forwards single calls to newer platform classes covering package signing, precomputed text
 * parameters, process identity, view shadows, media session controllers, display cutouts, stream
 * volume, typeface weight and asynchronous handlers. Every method is static and holds no state.
 * Each passes its arguments straight to one platform call, field or type check, so call order
 * matters only where the wrapped API needs it, such as setting builder values before building.
 */
package platform;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

// Thin static wrappers around newer platform APIs.
public abstract class ApiHelper {
    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }
    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    /**
     * Reads the public field directly. The platform leaves it null unless the package info was
     * requested with signing certificates, so callers should expect null.
     */
    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    /**
     * Type check only: true for text already measured into a PrecomputedText, and false for any
     * other CharSequence, including null.
     */
    public static boolean isPrecomputedText(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public static int getBreakStrategy(PrecomputedText.Params param) {
        return param.getBreakStrategy();
    }

    public static int getHyphenationFrequency(PrecomputedText.Params param) {
        return param.getHyphenationFrequency();
    }

    /**
     * The builder setters return the same builder, so they can be chained before the parameters
     * are built.
     */
    public static PrecomputedText.Params.Builder setBreakStrategy(PrecomputedText.Params.Builder builder, int value) {
        return builder.setBreakStrategy(value);
    }

    public static PrecomputedText.Params.Builder setHyphenationFrequency(PrecomputedText.Params.Builder builder, int value) {
        return builder.setHyphenationFrequency(value);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static TextPaint getTextPaint(PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    public static PrecomputedText.Params.Builder setTextDirection(PrecomputedText.Params.Builder builder, TextDirectionHeuristic textDir) {
        return builder.setTextDirection(textDir);
    }

    /**
     * Starts a parameter builder from the paint; direction, break strategy and hyphenation are
     * then set through the setters above.
     */
    public static PrecomputedText.Params.Builder newBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Static, so no Application instance or context is needed to read the current process name.
     */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    /**
     * True inside isolated service processes, which run under their own restricted uid.
     */
    public static boolean isIsolatedProcess() {
        return Process.isIsolated();
    }

    /**
     * The color shows only on views that cast a shadow through elevation and an outline.
     */
    public static void setSpotShadowColor(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void setAmbientShadowColor(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Identifies the controller whose command is being handled; the pid, package and uid getters
     * below unpack the returned value.
     */
    public static MediaSessionManager.RemoteUserInfo getCurrentControllerInfo(MediaSession session) {
        return session.getCurrentControllerInfo();
    }

    /**
     * Field read and write only: a new mode takes effect once the params are applied to the window
     * again.
     */
    public static int getLayoutInDisplayCutoutMode(WindowManager.LayoutParams attrs) {
        return attrs.layoutInDisplayCutoutMode;
    }

    /**
     * Fixed to the music stream, so the result is that stream's lowest volume index and says
     * nothing about other streams.
     */
    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }

    public static DisplayCutout getDisplayCutout(WindowInsets insets) {
        return insets.getDisplayCutout();
    }

    /**
     * Insets are immutable, so the caller must use the returned copy; the insets passed in still
     * carry their cutout.
     */
    public static WindowInsets consumeDisplayCutout(WindowInsets insets) {
        return insets.consumeDisplayCutout();
    }

    public static int getPid(MediaSessionManager.RemoteUserInfo rui) {
        return rui.getPid();
    }

    public static String getPackageName(MediaSessionManager.RemoteUserInfo rui) {
        return rui.getPackageName();
    }

    /**
     * Weight on the usual scale, for example 400 for regular and 700 for bold.
     */
    public static int getWeight(Typeface tf) {
        return tf.getWeight();
    }

    public static int getRemoteUid(MediaSessionManager.RemoteUserInfo rui) {
        return rui.getUid();
    }

    /**
     * Messages posted to this handler are asynchronous, so synchronization barriers that the view
     * system places on the looper do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
