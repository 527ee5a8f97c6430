package t7;

/**
 * Hilt's DefaultViewModelFactories.ActivityEntryPoint under the name the code uses; the activity
 * component (di.ViewModelCImpl) carries it.
 */
public interface a_2 {
}
