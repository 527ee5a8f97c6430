/*
 * Closeable database connection that reports an open transaction and prepares SQL text into
 * statements.
 */
package database;

public interface SqlConnection extends AutoCloseable {
    boolean inTransaction();

    SqlStatement prepareStatement(String sql);
}
