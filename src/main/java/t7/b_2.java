package t7;

/**
 * Hilt's DefaultViewModelFactories.FragmentEntryPoint under the name the code uses; the fragment
 * component (di.FragmentCImpl) carries it.
 */
public interface b_2 {
}
