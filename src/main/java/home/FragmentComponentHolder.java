package home;

/** Hilt's injector for MainFragment: the fragment component (di.FragmentCImpl) implements it. */
public interface FragmentComponentHolder {
}
