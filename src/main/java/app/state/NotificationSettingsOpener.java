package app.state;

/**
 * A view model whose snackbar action opens the app's notification settings: tapping the action
 * (ActionCallback.a) runs openNotificationSettings.
 */
public interface NotificationSettingsOpener extends ActionCallback {
    void openNotificationSettings();

    void onCleared();

    @Override
    default void a() {
        openNotificationSettings();
    }
}
