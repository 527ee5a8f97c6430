package v7;

/**
 * Hilt's GeneratedComponent marker under the name the code uses; every di.*CImpl carries it, so
 * Hilt's EntryPoints accept them.
 */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
