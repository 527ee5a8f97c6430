/*
 * Presents a whole keyset as one AEAD. Encryption uses the primary entry and puts that entry's
 * output prefix in front of its ciphertext. Decryption first tries the entries whose prefix
 * matches the first five ciphertext bytes, then the raw entries on the full ciphertext. Both
 * monitors end up as the no-op monitor in either constructor branch; a keyset with entries is also
 * registered with MonitorUtil.
 */
package app.crypto;

import database.dao.ProductDao;

import monitor.Monitor;

import monitoring.MonitorContext;
import monitoring.Monitoring;
import monitoring.MonitorUtil;

import keyset.KeysetInfo;

import bytes.Bytes;

import crypto.Aead;
import crypto.KeysetEntry;
import crypto.OutputPrefix;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements Aead {

    public final Monitor decryptMonitor;
    public final Monitor encryptMonitor;
    public final ProductDao keyset;

    public KeysetAead(ProductDao keyset) {
        this.keyset = keyset;
        // This flag is true when the keyset info lists no entries, and only then is the
        // MonitorUtil registration skipped.
        boolean entries = ((KeysetInfo) keyset.keysetInfo).entries.isEmpty();
        Monitor monitor = MonitorUtil.NO_OP;
        if (!entries) {
            MonitorContext current = (MonitorContext) Monitoring.global.contextRef.get();
            MonitorContext context = current == null ? Monitoring.defaultContext : current;
            MonitorUtil.register(keyset);
            context.getClass();
            this.encryptMonitor = monitor;
            this.decryptMonitor = monitor;
            return;
        }
        this.encryptMonitor = monitor;
        this.decryptMonitor = monitor;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            byte[] prefix = ((KeysetEntry) keyset.primary).prefix;
            byte[] c = ((Aead) ((KeysetEntry) keyset.primary).primitive).encrypt(plaintext, associatedData);

            // The primary's prefix is copied before concatenation, so the entry's own array is
            // never the one passed on; a null prefix is passed as null.
            byte[] concat = Bytes.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), c);
            int keyId = ((KeysetEntry) keyset.primary).keyId;
            encryptMonitor.getClass();
            return concat;

        } catch (GeneralSecurityException e) {
            encryptMonitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only a ciphertext longer than five bytes is split. For example, 30 bytes become a prefix
        // of bytes 0 to 4 and a 25-byte body for each matching entry. Exactly five bytes or fewer
        // goes straight to the raw entries.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] copyOfRange = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeysetEntry primitive : (List<KeysetEntry>) keyset.getPrimitives(prefix)) {
                try {
                    byte[] decrypted = ((Aead)(primitive.primitive)).decrypt(copyOfRange, associatedData);
                    this.decryptMonitor.getClass();
                    return decrypted;
                } catch (GeneralSecurityException e) {
                    // A failure under a matching prefix is logged and the next matching entry is
                    // tried; if all of them fail, control falls through to the raw entries.
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries add no prefix, so they receive the whole ciphertext, and their failures are
        // skipped without logging.
        for (KeysetEntry primitive2 : (List<KeysetEntry>) keyset.getPrimitives(OutputPrefix.RAW)) {
                try {
                    byte[] decrypted2 = ((Aead)(primitive2.primitive)).decrypt(ciphertext, associatedData);
                    decryptMonitor.getClass();
                    return decrypted2;
                } catch (GeneralSecurityException e2) {
                }
        }
        this.decryptMonitor.getClass();
        // This is reached when every candidate entry failed or no entry matched.
        throw new GeneralSecurityException("decryption failed");
    }
}
