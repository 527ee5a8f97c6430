/*
 * Checks the key spec held in KeystoreHolder against fixed requirements, then, under
 * KeystoreHolder's lock, makes an AES key for the spec's alias in the Android key store if none
 * exists, and returns that alias. The checks come first, so a spec that fails them never creates a
 * key. The lock keeps two concurrent callers from both seeing the alias missing and both
 * generating a key. Any exception thrown, checked or not, leaves invoke unchanged through rethrow.
 */
package app.background;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import kotlin.jvm.functions.Function0;

import security.KeystoreHolder;

/**
 * The alias of the master key the encrypted preferences are keyed with, made in the Android key
 * store when it is missing (the first-commit InitialStateSupplier kind 1; AndroidX Security's
 * MasterKeys.getOrCreate). Checked exceptions propagate unwrapped through rethrow.
 */
public final class MasterKeyAliasSupplier implements Function0 {
    @Override
    public final Object invoke() {
        try {
            KeyGenParameterSpec keyGenParameterSpec = KeystoreHolder.keySpec;
            // Each check throws IllegalArgumentException naming the wanted and the found value; a
            // 128-bit spec, for example, fails here with "want 256 bits got 128 bits".
            if (keyGenParameterSpec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + keyGenParameterSpec.getKeySize() + " bits");
            }
            if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.getBlockModes()));
            }
            // Purposes must equal exactly encrypt or decrypt combined, as the message says; a spec
            // with only one of them, or with more, is refused.
            if (keyGenParameterSpec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.getPurposes());
            }
            if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
            }
            // Time-bound authentication is allowed; only a spec that requires authentication with
            // a validity under one second is refused.
            if (keyGenParameterSpec.isUserAuthenticationRequired() && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            Object obj = KeystoreHolder.lock;
            synchronized (obj) {
                String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) initialises the Android key store, which takes no stream or password.
                keyStore.load(null);
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        // Provider failures during generation surface as GeneralSecurityException,
                        // a checked type that rethrow passes on undeclared.
                        throw new GeneralSecurityException(e.getMessage(), e);
                    }
                }
            }
            // The alias is returned whether the key was just made or was already present.
            return keyGenParameterSpec.getKeystoreAlias();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the same throwable is thrown as is, without wrapping.
        throw (T) thrown;
    }
}
