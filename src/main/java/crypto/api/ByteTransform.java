/*
 * Contract for transforming a byte array according to an int mode, which may throw
 * GeneralSecurityException.
 */
package crypto.api;

import java.security.GeneralSecurityException;

public interface ByteTransform {

    public byte[] apply(int mode, byte[] bytes) throws GeneralSecurityException;
}
