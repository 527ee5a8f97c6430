package configservice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for Firebase Crashlytics' core (not served here): the crash-report keys of the
 * process, set on its own background worker (workers.common) as Crashlytics does. Nothing is sent
 * anywhere.
 */
public final class RemoteConfigService {
    public final Workers workers = new Workers();

    /** The user id reports would carry (Crashlytics setUserId). */
    public volatile String userId;

    /** Errors the app caught and reported (Crashlytics recordException), newest last. */
    public final java.util.List<Throwable> recorded = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void recordException(Throwable error) {
        recorded.add(error);
    }

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-reporter");
            thread.setDaemon(true);
            return thread;
        });
    }
}
