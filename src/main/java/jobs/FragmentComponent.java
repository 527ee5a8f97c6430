package jobs;

/**
 * Hilt's injector for ActionNotificationsFragment: the fragment component implements it. The
 * fragment has no injected fields, so it declares nothing.
 */
public interface FragmentComponent {
}
