package di;

/**
 * The application component's injector interface (Hilt's generated *_GeneratedInjector set of the application's entry points).
 */
public interface AppComponent {
}
