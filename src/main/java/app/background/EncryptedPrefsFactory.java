package app.background;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Builds the encrypted preferences store of SecurePrefsProvider (ActionTask kind 0 in the first
 * commit, which held androidx.security-crypto's EncryptedSharedPreferences.create inlined): the
 * file "encrypted_preferences", names encrypted with AES256_SIV (deterministic, so equal names
 * give equal keys) and values with AES256_GCM, both keysets wrapped by the Android Keystore master
 * key whose alias helperLazy supplies.
 */
public final class EncryptedPrefsFactory implements Function0 {
    public final SecurePrefsProvider provider;
    public final Context context;

    public EncryptedPrefsFactory(SecurePrefsProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The key alias comes from the provider's helper lazy, which is forced here.
        String keyAlias = (String) provider.helperLazy.getValue();
        try {
            return EncryptedSharedPreferences.create("encrypted_preferences", keyAlias, context.getApplicationContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Checked exceptions escape unwrapped, as from the inlined original.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
