/*
 * Lists the suffixes SQLite uses for files kept beside a database file; loading the class also
 * builds and null-checks a prefixed log tag.
 */
package app.sync;

import checks.Equality;

import workcore.WorkLogger;

public abstract class DatabaseFileSuffixes {
    public static final String[] SUFFIXES;

    static {
        Equality.checkValue(WorkLogger.tagWithPrefix("WrkDbPathHelper"), "tagWithPrefix(...)");
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
