package onboarding;

/**
 * Hilt-generated injector interface carried by the activity component (di.ViewModelCImpl).
 */
public interface OnboardingComponent {
}
