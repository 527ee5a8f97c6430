/*
 * Does its work as a side effect of class initialisation. The static block checks that its key
 * type entries name each primitive class only once, then registers the shared AEAD key manager.
 * Off Android it also registers a keyset manager entry for KeyProto. Any GeneralSecurityException
 * from registration is rethrown as ExceptionInInitializerError, so the class fails to initialise.
 */
package app.crypto;

import app.compose.state.HashUtils;

import crypto.Aead;
import crypto.Registry;

import keytype.KeyTypeEntry;
import keytype.KeysetManagerEntry;

import platform.Platform;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import proto.ConfigMessage;
import proto.KeyProto;

public abstract class PrimitiveRegistry {
    public static final int status;

    // Registers the AEAD key manager when the class is initialised
    static {
        status = 0;
        int i = 0;
        HashMap map = new HashMap();
        KeyTypeEntry keyTypeEntry = new KeyTypeEntry(Aead.class, 9);
        KeyTypeEntry[] entries = new KeyTypeEntry[]{
                keyTypeEntry
        };
        // The loop covers the single entry; a second entry with the same primitive class would
        // throw IllegalArgumentException before anything is registered.
        while (i < 1) {
            KeyTypeEntry tMKeyTypeEntry = entries[i];
            if (map.containsKey(tMKeyTypeEntry.primitiveClass)) {
                throw new IllegalArgumentException(HashUtils.appendClassName(tMKeyTypeEntry.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            map.put(tMKeyTypeEntry.primitiveClass, tMKeyTypeEntry);
            ++i;
        }
        Class primitiveClass = entries[0].primitiveClass;

        Collections.unmodifiableMap(map);
        int configNameField = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            Registry.registerKeyManager(AeadKeyManager.INSTANCE);
            // On Android only the key manager above is registered, and the KeyProto keyset entry
            // is left out.
            if (!Platform.isAndroid()) {
                KeyTypeEntry keyTypeEntry2 = new KeyTypeEntry(Aead.class, 9);
                KeyTypeEntry[] entries2 = new KeyTypeEntry[]{
                        keyTypeEntry2
                };
                Registry.registerEntry(new KeysetManagerEntry(KeyProto.class, entries2, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
