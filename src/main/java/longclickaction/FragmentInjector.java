package longclickaction;

/**
 * The edit-long-click-action screen's injector: the fragment component implements it (the screen
 * has no injected fields, so it declares no members).
 */
public interface FragmentInjector {
}
