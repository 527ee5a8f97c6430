package settingsmodel;

import events.SettingsEvent;

/** A page size setting was changed. */
public final class PageSizeChanged implements SettingsEvent {
    public final int pageSize;

    public PageSizeChanged(int pageSize) {
        this.pageSize = pageSize;
    }
}
