package androidx.lifecycle;

/**
 * androidx.lifecycle.ViewModel under the name the code extends.
 */
public abstract class g0_2 extends ViewModel {
}
