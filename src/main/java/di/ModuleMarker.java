package di;

/**
 * Marker of the Dagger module classes (coroutine.CoroutineUtils provides the coroutine scopes).
 */
public interface ModuleMarker {
}
