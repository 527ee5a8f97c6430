package configtasks;

import configservice.RemoteConfigService;

/**
 * STAND-IN for a Crashlytics core task (not served here). Operation 19 is setUserId: the reports
 * of this install carry the given id.
 */
public final class RemoteConfigTask implements Runnable {
    public final RemoteConfigService service;
    public final int operation;
    public final String value;

    public RemoteConfigTask(RemoteConfigService service, int operation, String value) {
        this.service = service;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void run() {
        if (operation == 19) {
            service.userId = value;
        }
    }
}
