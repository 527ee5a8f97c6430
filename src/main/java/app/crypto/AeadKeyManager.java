/*
 * Key manager that serves keysets as AEAD primitives. Both class queries report the Aead
 * interface, and getPrimitive wraps the given keyset in a new KeysetAead.
 */
package app.crypto;

import database.dao.ProductDao;

import crypto.Aead;
import crypto.KeyManager;

import java.util.logging.Logger;

public final class AeadKeyManager implements KeyManager {

    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());
    /**
     * This shared instance is what PrimitiveRegistry registers; KeysetAead also logs through its
     * logger when a prefixed key fails to decrypt.
     */
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Object getPrimitive(ProductDao keyset) {
        return new KeysetAead(keyset);
    }

    @Override
    public final Class getKeyClass() {
        return Aead.class;
    }
}
