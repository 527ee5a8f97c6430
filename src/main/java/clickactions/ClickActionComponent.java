package clickactions;

/**
 * Hilt-generated injector interface carried by the fragment component (di.FragmentCImpl).
 */
public interface ClickActionComponent {
}
