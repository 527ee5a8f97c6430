/*
 * Opens a connection for a path and reports whether one is open.
 */
package database;

public interface SqlDriver {

    boolean isOpen();

    SqlConnection open(String path);

}
