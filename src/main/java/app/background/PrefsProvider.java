package app.background;

/**
 * The encrypted preference store of the database passphrase (SingletonCImpl's
 * encryptedPreferenceManager binding); SecurePrefsProvider is the one implementation.
 */
public interface PrefsProvider {
}
