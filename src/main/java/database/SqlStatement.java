/*
 * Closeable prepared statement: bind parameters by index, call step to advance, then read columns;
 * reset and clearBindings prepare it for reuse.
 */
package database;

public interface SqlStatement extends AutoCloseable {

    void bindBlob(int i, byte[] bytes);

    void bindLong(int i, long value);

    void bindNull(int i);

    void bindString(int i, String value);

    void clearBindings();

    /**
     * Reads column 0 as a long; any nonzero value counts as true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    byte[] getBlob(int i);

    int getColumnCount();

    String getColumnName(int i);

    String getString(int i);

    boolean isNull(int i);

    boolean step();

    long getLong(int i);

    void reset();

}
