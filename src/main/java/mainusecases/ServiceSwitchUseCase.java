package mainusecases;

import app.media.EnableParams;

import service.ServiceToggleHandler;

/** Switches the volume-button service on or off (the dashboard's toggle). */
public final class ServiceSwitchUseCase extends MainUseCase {
    public final ServiceToggleHandler toggleHandler;

    public ServiceSwitchUseCase(ServiceToggleHandler toggleHandler) {
        this.toggleHandler = toggleHandler;
    }

    public void setEnabled(boolean enabled) {
        toggleHandler.handleState(new EnableParams(enabled));
    }
}
