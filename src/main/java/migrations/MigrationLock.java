package migrations;

import android.content.Context;

import androidx.room.Room;

import app.background.PrefsProvider;
import app.zaldevik.volumee.data.AppDatabase;

/**
 * Monitor held in AppDatabase.lock: opening the shared database instance synchronizes on it.
 * Its statics open the app's database file "app.db" and check that it can be opened.
 */
public final class MigrationLock {
    public final int kind;

    public MigrationLock(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the Room database on "app.db". The passphrase store is taken for the encrypted
     * database, but the framework SQLite driver in use has no encryption, so the file is opened
     * as is.
     */
    public static AppDatabase openDatabase(Context context, PrefsProvider encryptedPrefs) {
        return Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
    }

    /**
     * Opens the database file once: false when it cannot be opened (for example a corrupt or
     * foreign file), so the caller deletes it and starts over.
     */
    public static boolean isValid(AppDatabase database) {
        try {
            database.getOpenHelper().getWritableDatabase();
            return true;
        } catch (RuntimeException e) {
            database.close();
            return false;
        }
    }
}
