package settingsscreen;

/** Hilt's injector for SettingsFragment: the fragment component (di.FragmentCImpl) implements it. */
public interface SettingsComponent {
}
