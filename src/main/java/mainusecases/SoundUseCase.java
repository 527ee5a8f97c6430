package mainusecases;

import app.media.EnableParams;

import service.ServiceToggleHandler;

/** Switches the volume-button service on or off (the dashboard's toggle). */
public final class SoundUseCase extends MainUseCase {
    public final ServiceToggleHandler toggleHandler;

    public SoundUseCase(ServiceToggleHandler toggleHandler) {
        this.toggleHandler = toggleHandler;
    }

    public void setEnabled(boolean enabled) {
        toggleHandler.handleState(new EnableParams(enabled));
    }
}
