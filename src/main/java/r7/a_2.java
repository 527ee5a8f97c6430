package r7;

/**
 * Hilt aggregated entry-point interface carried by the application component (marker).
 */
public interface a_2 {
}
