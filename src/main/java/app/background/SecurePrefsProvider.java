/*
 * Supplies preferences through two lazies set up in the constructor: one yields the master key
 * alias, the other builds the encrypted preferences from this provider and the context. Neither
 * runs until first read. The static block assembles DB_PASS_KEY one character at a time.
 */
package app.background;

import kotlin.Lazy;

import intrinsics.Equality;

import android.content.Context;

import delegates.LazySupport;

public final class SecurePrefsProvider implements PrefsProvider {

    public static final String DB_PASS_KEY;
    public final Lazy helperLazy;
    public final Lazy preferencesLazy;

    static {
        Character[] characters = {'d', 'b', '_', 'p', 'a', 's', 's'};
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            chars[i] = characters[i];
        }
        DB_PASS_KEY = new String(chars);
    }

    public SecurePrefsProvider(Context context) {
        Equality.checkNotNullParameter(context, "context");
        this.helperLazy = LazySupport.lazy(new MasterKeyAliasSupplier());
        this.preferencesLazy = LazySupport.lazy(new EncryptedPrefsFactory(this, context));
    }
}
