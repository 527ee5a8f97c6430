package v7;

/**
 * Hilt's GeneratedComponentManager under the name the code uses: c = generatedComponent, the
 * component of the activity or service that implements it.
 */
public interface c_2 {
    Object c();
}
