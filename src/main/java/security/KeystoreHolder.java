package security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * The master key the encrypted preferences are keyed with (AndroidX Security's MasterKeys
 * AES256_GCM_SPEC: a 256-bit AES-GCM key without padding, for encryption and decryption, under the
 * library's alias) and the lock that makes checking and generating it one step.
 */
public final class KeystoreHolder {
    public static final KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    public static final Object lock = new Object();

    private KeystoreHolder() {
    }
}
