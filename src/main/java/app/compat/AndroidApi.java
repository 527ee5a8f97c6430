/*
 * Groups thin static wrappers that forward to framework calls for autofill, notification channels,
 * vibration, broadcast receivers, canvas clipping, font variation, focus highlight, secure random
 * and method handles. Each wrapper makes one call or one cast and keeps no state of its own.
 * Callers holding values as Object use the to... methods to cast them back, and the isAutofill...
 * checks show which getter is valid on an AutofillValue. The class is abstract and declares only
 * static members, so nothing here depends on an instance.
 */
package app.compat;

import app.broadcast.ScreenStateReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

import androidx.compose.ui.platform.AndroidComposeView;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import android.view.View;

public abstract class AndroidApi {

    /**
     * This is a plain cast: a value of any other type fails with ClassCastException, and null
     * passes through as null.
     */
    public static AutofillManager toAutofillManager(Object autofillManager) {
        return (AutofillManager) autofillManager;
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    /**
     * These three checks classify an AutofillValue; only a value for which isAutofillText is true
     * should be passed to getAutofillText.
     */
    public static boolean isAutofillList(AutofillValue autofillValue) {
        return autofillValue.isList();
    }

    public static boolean isAutofillText(AutofillValue autofillValue) {
        return autofillValue.isText();
    }

    public static boolean isAutofillToggle(AutofillValue autofillValue) {
        return autofillValue.isToggle();
    }

    public static AutofillValue toAutofillValue(Object autofillValue) {
        return (AutofillValue) autofillValue;
    }

    public static void vibrateEffect(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }

    public static void setAutofillTypeCompat(ViewStructure structure, int autofillType) {
        structure.setAutofillType(autofillType);
    }

    public static void setAutofillIdCompat(ViewStructure structure, AutofillId autofillId, int virtualId) {
        structure.setAutofillId(autofillId, virtualId);
    }

    /**
     * getInstanceStrong takes its algorithm from the securerandom.strongAlgorithms security
     * property and throws the checked NoSuchAlgorithmException when none of those is available.
     */
    public static SecureRandom newStrongSecureRandom() {
        try {
            return SecureRandom.getInstanceStrong();
        } catch (Throwable throwable) {
            // That checked exception leaves this method unwrapped through sneakyThrow, which
            // always throws, so the outer throw is there only to satisfy the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * clipOutRect removes the rectangle from the current clip, so later drawing on this canvas
     * skips that area until the clip is restored.
     */
    public static void clipOutRectCompat(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * setFontVariationSettings reports through its boolean result whether the settings string was
     * applied; that result is dropped here.
     */
    public static void setFontVariation(TextPaint paint, String fontVariation) {
        paint.setFontVariationSettings(fontVariation);
    }

    /**
     * Both autofill markers set IMPORTANT_FOR_AUTOFILL_YES, so the autofill framework includes the
     * view in the structure it collects even where its default would leave it out.
     */
    public static void markImportantForAutofill(AndroidComposeView androidComposeView) {
        androidComposeView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void markLayoutImportantForAutofill(TextInputLayout textInputLayout) {
        textInputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /**
     * getTextValue works only on text values and throws IllegalStateException otherwise, so check
     * isAutofillText first.
     */
    public static CharSequence getAutofillText(AutofillValue autofillValue) {
        return autofillValue.getTextValue();
    }

    /**
     * Builds a channel with a fixed id and high importance, the same id that
     * getAvailabilityChannel looks up; creating the object does not register it with the
     * notification manager.
     */
    public static NotificationChannel createAvailabilityChannel(
            String channelName
    ) {
        return new NotificationChannel("com.google.android.gms.availability", channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null while no channel with that id is registered on the manager.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * DEFAULT_AMPLITUDE leaves the strength to the device, so only the duration varies: 50 gives a
     * 50 ms pulse.
     */
    public static VibrationEffect createOneShotEffect(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void registerServiceReceiver(
            VolumeKeyAccessibilityService context,
            BroadcastReceiver receiver,
            IntentFilter filter
    ) {
        // The receiver is exported so other apps can send to it, but each sender must hold the
        // given permission string; the null scheduler makes onReceive run on the main thread.
        context.registerReceiver(
                receiver, filter, "app.zaldevik.volumee.IPC", null, Context.RECEIVER_EXPORTED
        );
    }

    public static void startForegroundService(Context context, Intent service) {
        context.startForegroundService(service);
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
     */
    public static void registerPrivateReceiver(Context context, ScreenStateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(
                receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Spreads the array as the handle's arguments, adapting boxed values to the parameter types;
     * any exception from the target is thrown as it is, hence throws Throwable.
     */
    public static Object invokeHandle(
            MethodHandle handle, Object[] objects
    ) throws Throwable {
        return handle.invokeWithArguments(objects);
    }

    /**
     * Fixes the first parameter: a handle of type (Foo, int)String bound to a Foo becomes
     * (int)String, and the receiver must fit that first parameter type.
     */
    public static MethodHandle bindHandle(MethodHandle handle, Object receiver) {
        return handle.bindTo(receiver);
    }

    /**
     * Unlike a virtual lookup, the resulting handle runs exactly the declared body and ignores
     * overrides in the receiver's class, which lets a default interface method be called on an
     * object; bindHandle can then fix that object.
     */
    public static MethodHandle lookupSpecialMethod(MethodHandles.Lookup lookup, Method specialMethodDesc)
            throws IllegalAccessException {
        // The method's own interface is the special caller. The lookup needs private access to it,
        // otherwise IllegalAccessException is thrown.
        return lookup.unreflectSpecial(specialMethodDesc, specialMethodDesc.getDeclaringClass());
    }

    /**
     * Same plain cast as toAutofillManager, here to a Lookup.
     */
    public static MethodHandles.Lookup toLookup(Object lookup) {
        return (MethodHandles.Lookup) lookup;
    }

    /**
     * Controls the system's default focus highlight, which is drawn only when the view's
     * background defines no focused state.
     */
    public static void setFocusHighlightEnabled(View view, boolean focusHighlightDefault) {
        view.setDefaultFocusHighlightEnabled(focusHighlightDefault);
    }

    public static CharSequence getChannelName(NotificationChannel channel) {
        return channel.getName();
    }

    public static void setChannelName(NotificationChannel channel, String value) {
        channel.setName(value);
    }

    /**
     * Uses the same RECEIVER_NOT_EXPORTED registration as registerPrivateReceiver.
     */
    public static void registerReceiver(Context context, ScreenStateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
