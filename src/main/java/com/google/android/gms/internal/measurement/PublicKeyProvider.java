package com.google.android.gms.internal.measurement;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's Google Play licence key (the base64 RSA public key of the Play Console), with which
 * AppBilling checks each purchase signature. The key belongs to the publisher's release setup and
 * is not in the source: until it is set, getPublicKey throws IOException, so no purchase verifies
 * and the app stays unpaid.
 */
public final class PublicKeyProvider {
    /** Base64 X.509 form of the licence key, as shown in the Play Console. */
    public static volatile String base64PublicKey = "";

    private PublicKeyProvider() {
    }

    public static PublicKey getPublicKey() throws IOException {
        String encoded = base64PublicKey;
        if (encoded == null || encoded.isEmpty()) {
            throw new IOException("No licence key set");
        }
        try {
            byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid licence key", e);
        }
    }
}
