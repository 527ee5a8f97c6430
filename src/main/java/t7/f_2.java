package t7;

/**
 * Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint under the name the code uses; the
 * activity component (di.ViewModelCImpl) carries it.
 */
public interface f_2 {
}
