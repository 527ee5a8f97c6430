/*
 * Holds a WorkScheduler, a HiltComponentFactory kept as clock, and a Logger, plus a pending-work
 * map that starts empty. Construction only stores these; the static block fixes DEFAULT_STATE at 0
 * and creates a log tag.
 */
package work.delay;

import java.util.HashMap;

import inject.HiltComponentFactory;

import logging.Logger;

public final class DelayedWorkTracker {
    public static final int DEFAULT_STATE;
    public final HiltComponentFactory clock;
    public final Logger logger;
    public final HashMap pendingWork;
    public final WorkScheduler workScheduler;

    static {
        DEFAULT_STATE = 0;
        Logger.createTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler workScheduler, HiltComponentFactory hiltComponentFactory,
            Logger logger) {
        this.workScheduler = workScheduler;
        this.clock = hiltComponentFactory;
        this.logger = logger;
        this.pendingWork = new HashMap();
    }
}
