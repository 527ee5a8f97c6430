package remoteconfig;

import configservice.RemoteConfigService;

/**
 * STAND-IN for Firebase Crashlytics (FirebaseCrashlytics.getInstance()), which no registry here
 * serves. It holds the one reporting service of the process, RemoteConfigService.
 */
public final class RemoteConfigProvider {
    private static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

    public final RemoteConfigService service = new RemoteConfigService();

    private RemoteConfigProvider() {
    }

    public static RemoteConfigProvider getInstance() {
        return INSTANCE;
    }
}
