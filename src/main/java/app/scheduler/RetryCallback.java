/*
 * Critical section that has the owner's work scheduler schedule the event again, with the attempt
 * number raised by one and false as the last argument. It returns null because callers need no
 * value.
 */
package app.scheduler;

import contexts.EventContext;

import sync.CriticalSection;

public final class RetryCallback implements CriticalSection {
    public final int attempt;
    public final EventContext event;
    public final SchedulerOwner owner;

    public RetryCallback(SchedulerOwner schedulerOwner, EventContext event, int attempt) {
        this.owner = schedulerOwner;
        this.event = event;
        this.attempt = attempt;
    }

    @Override // sync.CriticalSection
    public final Object execute() {
        this.owner.workScheduler.schedule(this.event, this.attempt + 1, false);
        return null;
    }
}
