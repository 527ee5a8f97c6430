package b8;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines.Dispatchers under the merged name the code reads: a = Dispatchers.Default.
 */
public final class G_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private G_2() {
    }
}
