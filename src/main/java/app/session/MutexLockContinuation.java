/*
 * Holds the local state of a suspended Coordinator coroutine between resumptions: the label, the
 * mutex holder, an iterator with its current dependency entry, and maps of dependencies and
 * subscribers. invokeSuspend stores the incoming result, flags the label, and hands itself back to
 * Coordinator.resume.
 */
package app.session;

import continuation.ContinuationImpl;

import mutex.MutexHolder;

import java.util.Iterator;
import java.util.Map;

public final class MutexLockContinuation extends ContinuationImpl {
    public final Coordinator owner;

    public int label;

    public MutexHolder lockMutex;

    public Object subscriber;
    public Iterator dependencyIterator;

    public DependencyEntry currentDependency;

    public Map dependencies;
    public Object result;
    public Map subscribers;


    public MutexLockContinuation(Coordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set on each resumption, while the lower bits keep the state number.
        this.label |= 0x80000000;
        return owner.resume(this);
    }
}
