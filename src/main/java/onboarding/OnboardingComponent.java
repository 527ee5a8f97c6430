package onboarding;

/**
 * Hilt's injector for IntroActivity (IntroActivity_GeneratedInjector): the activity's component
 * implements it, and IntroActivity reaches the singleton component's AppBilling through it.
 */
public interface OnboardingComponent {
}
