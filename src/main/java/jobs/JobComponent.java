package jobs;

/**
 * Hilt-generated injector interface carried by the fragment component (di.FragmentCImpl); it
 * includes ActionNotificationsFragment's injector (FragmentComponent).
 */
public interface JobComponent extends FragmentComponent {
}
