package settingsusecases;

import navigation.Navigation;

/** A count setting: answers with where the screen goes after the change. */
public final class CountUseCase extends SettingsUseCase {
    public static final class Input {
        public final int value;

        public Input(int value) {
            this.value = value;
        }
    }

    /** The screen stays where it is: a snackbar-free navigation event back to it. */
    public static final class Stay extends Navigation {
        public final int value;

        public Stay(int value) {
            this.value = value;
        }
    }

    public CountUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }

    public Object execute(Input input) {
        return new Stay(input.value);
    }
}
