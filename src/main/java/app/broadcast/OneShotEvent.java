package app.broadcast;

import app.ui.UiEvent;

import android.os.SystemClock;

/**
 * Holds content that can be taken only once, optionally only until a timeout has passed.
 */
public final class OneShotEvent {

    public boolean handled;
    public final UiEvent content;
    public final Long timeoutMs;
    public final long createdAt;

    public OneShotEvent(UiEvent content, Long timeoutMs) {
        this.content = content;
        this.timeoutMs = timeoutMs;
        // elapsedRealtime counts time since boot and ignores wall-clock changes, so the timeout
        // cannot be shifted by clock adjustments.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    /**
     * @return the content on the first call within the timeout, otherwise null.
     */
    public final Object consume() {
        if (handled) {
            return null;
        } else {
            boolean withinLimit;
            final Number n = timeoutMs;
            // A null timeout means there is no limit.
            if (n != null) {
                long l = n.longValue();

                // The limit is inclusive: a timeout of 500 still delivers at exactly 500 ms. An
                // expired call leaves handled false but returns null.
                withinLimit = (SystemClock.elapsedRealtime() - createdAt) <= l;
            } else {
                withinLimit = true;
            }

            if (!withinLimit) {
                return null;
            } else {
                handled = true;
                return content;
            }
        }
    }

    @Override
    public final String toString() {
        return "Event(content=" + content + ", hasBeenHandled=" + handled + ")";
    }
}
