/*
 * Pairs a mutex with the subscriber attached to it, if any. Equality, hashing and the string form
 * all use both fields. The subscriber starts null and can be reassigned, and the hash changes when
 * it does.
 */
package app.session;

import checks.Equality;

import mutex.Mutex;

import subscriber.Subscriber;

public final class Dependency {
    public final Mutex mutex;
    public Subscriber subscriber;


    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        // The mutex is dereferenced here and in hashCode, so it is expected to be non-null; the
        // subscriber may be null on either side.
        return this.mutex.equals(other.mutex) && Equality.areEqual(this.subscriber, other.subscriber);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the mutex hash plus the subscriber hash, or plus 0 when there is no
        // subscriber. Mutex hash 5 and subscriber hash 7 give 162; with no subscriber it is 155.
        int hc = this.mutex.hashCode() * 31;
        int subscriberHc = 0;
        if (subscriber != null) {
            subscriberHc = subscriber.hashCode();
        }
        return hc + subscriberHc;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency(mutex=");
        sb.append(this.mutex);
        sb.append(", subscriber=");
        sb.append(this.subscriber);
        sb.append(')');
        return sb.toString();
    }
}
