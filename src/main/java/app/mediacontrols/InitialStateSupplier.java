/*
 * Zero-argument factory whose kind, fixed at construction, picks one of ten results in invoke. The
 * results are default click actions, a validated Android Keystore AES key alias, Unit or TRUE, a
 * JSON adapter provider, reflective SQLite methods, a counter, a color set, or a pair of brush
 * state flows. Nothing is cached here, and the keystore case generates its key only when the alias
 * is missing. Any throwable from a case, checked or not, leaves invoke unwrapped through rethrow.
 */
package app.mediacontrols;

import base.Lazy;
import base.Pair;
import base.Unit;

import functions.Function0;

import ui.ColorConstants;
import ui.MutableStateFlow;

import state.StateFlows;

import security.KeystoreHolder;

import reflection.ReflectionHolder;

import jsonsql.BuildFlags;

import excluders.Factories;

import json.JsonAdapterProvider;

import counters.CounterState;

import app.theme.AppBrushes;
import app.theme.AppColorPalette;
import app.theme.AppColors;

import trigger.ActionType;
import trigger.LongUpTrigger;
import trigger.LongClickAction;
import trigger.LongDownTrigger;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.measurement.C1_2;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.KeyGenerator;

public final class InitialStateSupplier implements Function0 {
    public final int kind;

    public InitialStateSupplier(int i) {
        this.kind = i;
    }

    /**
     * Selects kind 7, so invoke yields a new CounterState(0).
     */
    public InitialStateSupplier(WorkDatabase_Impl workDatabase) {
        this.kind = 7;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        try {
            Method method = null;
            switch (i) {
                case 0:
                    // Builds two default long-click actions with ids 1 and 2, each with true as
                    // the fourth argument. The second createdAt is one millisecond later, so the
                    // two never share a createdAt value.
                    return C1_2.Q(new LongClickAction[]{new LongClickAction(1, LongUpTrigger.INSTANCE, ActionType.SKIP_TO_NEXT, true, System.currentTimeMillis()), new LongClickAction(2, LongDownTrigger.INSTANCE, ActionType.SKIP_TO_PREVIOUS, true, System.currentTimeMillis() + 1)});
                case 1:
                    // The spec is fully validated before any keystore access. A mismatch throws
                    // IllegalArgumentException, and no key is generated.
                    KeyGenParameterSpec keyGenParameterSpec = KeystoreHolder.keySpec;
                    if (keyGenParameterSpec.getKeySize() != 256) {
                        throw new IllegalArgumentException("invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
                    }
                    if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.getBlockModes()));
                    }
                    // Purposes must equal exactly 3, which is PURPOSE_ENCRYPT (1) |
                    // PURPOSE_DECRYPT (2). A spec with any further purpose bit, for example 7, is
                    // rejected.
                    if (keyGenParameterSpec.getPurposes() != 3) {
                        throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
                    }
                    if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
                    }
                    // When user authentication is required, a validity of 0 or less would mean
                    // authentication per operation, which is refused. Without authentication, the
                    // duration is not checked.
                    if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    }
                    // The lock serializes the alias check and key generation, so two calls through
                    // this lock cannot both generate a key for the same alias.
                    Object obj = KeystoreHolder.lock;
                    synchronized (obj) {
                        String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded, with null parameters, before
                        // it can be queried.
                        keyStore.load(null);
                        if (!keyStore.containsAlias(keystoreAlias)) {
                            try {
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                keyGenerator.init(keyGenParameterSpec);
                                keyGenerator.generateKey();
                            } catch (ProviderException e) {
                                // ProviderException is unchecked. Wrapping it in
                                // GeneralSecurityException reports keystore failures as one
                                // checked type, which rethrow passes on unchanged.
                                throw new GeneralSecurityException(e.getMessage(), e);
                            }
                        }
                    }
                    // The alias is returned whether the key was generated now or already existed.
                    return keyGenParameterSpec.getKeystoreAlias();
                case 2:
                    return Unit.INSTANCE;
                case 3:
                    return Boolean.TRUE;
                case 4:
                    Factories factories = Factories.DEFAULT;
                    HashMap hashMap = new HashMap();
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Both source lists are empty, so the combined list is empty with capacity 3.
                    // With entries, it would hold the first list reversed followed by the second
                    // list reversed.
                    int size = arrayList.size() + arrayList2.size() + 3;
                    ArrayList arrayList3 = new ArrayList(size);
                    arrayList3.addAll(arrayList);
                    Collections.reverse(arrayList3);
                    ArrayList arrayList4 = new ArrayList(arrayList2);
                    Collections.reverse(arrayList4);
                    arrayList3.addAll(arrayList4);
                    boolean flagEnabled = BuildFlags.ENABLED;
                    return new JsonAdapterProvider(factories, hashMap, arrayList3);
                case 5:
                    try {
                        // Any failure, including the method being absent, is swallowed, and null
                        // is returned.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        declaredMethod.setAccessible(true);
                        method = declaredMethod;
                    } catch (Throwable ignored) {
                    }
                    return method;
                case 6:
                    try {
                        // Looks for a four-parameter beginTransaction on the return type of the
                        // method from ReflectionHolder.lazyMethod. A null lazy value, a null
                        // return type or any lookup failure yields null.
                        Method sessionMethod = (Method) ((Lazy) ReflectionHolder.lazyMethod).getValue();
                        if (sessionMethod != null) {
                            Class<?> returnType = sessionMethod.getReturnType();
                            if (returnType != null) {
                                method = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    return method;
                case 7:
                    return new CounterState(0);
                case 8:
                    long primary = ColorConstants.primary;
                    long shadowColor = AppColorPalette.shadowColor;
                    long darkGreen = AppColorPalette.darkGreen;
                    long buttonText = ColorConstants.buttonText;
                    return new AppColors(primary, shadowColor, darkGreen, buttonText, ColorConstants.success);
                default:
                    // Both state flows start from an empty Pair array.
                    MutableStateFlow firstState = StateFlows.MutableStateFlow(new Pair[0]);
                    MutableStateFlow secondState = StateFlows.MutableStateFlow(new Pair[0]);
                    return new AppBrushes(firstState, secondState);
            }
        } catch (Throwable th) {
            // Throwables are not wrapped, so checked keystore exceptions such as
            // GeneralSecurityException leave invoke as they were thrown.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
