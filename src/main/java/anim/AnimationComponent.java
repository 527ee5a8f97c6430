package anim;

/**
 * Hilt-generated injector interface carried by the fragment component (di.FragmentCImpl); it
 * carries the injectors of MainFragment, InfoFragment and SettingsFragment too.
 */
public interface AnimationComponent extends home.FragmentComponentHolder, info.actions.InfoFragment_GeneratedInjector, settingsscreen.SettingsComponent {
}
