package events;

/** What the settings screen asks of its view model. */
public interface SettingsEvent {
}
