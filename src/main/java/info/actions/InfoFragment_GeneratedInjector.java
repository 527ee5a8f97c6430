package info.actions;

/** Hilt's injector for InfoFragment: the fragment component (di.FragmentCImpl) implements it. */
public interface InfoFragment_GeneratedInjector {
}
