package migrations;

/**
 * Monitor held in AppDatabase.lock: opening the shared database instance synchronizes on it.
 */
public final class MigrationLock {
    public final int kind;

    public MigrationLock(int kind) {
        this.kind = kind;
    }
}
