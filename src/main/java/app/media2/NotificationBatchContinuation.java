/*
 * Resume frame for the static NotificationActionProcessor.processNotification. Across suspensions
 * it keeps that method's working values: the notification and its key, a timestamp, the action,
 * category and result lists, a callback, an invert-colors flag and a loop index. On resume it
 * stores the value, sets the sign bit of state and re-enters processNotification with this frame.
 */
package app.media2;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import suspending.SuspendFrame;

import functions.NoArgFunction;

public final class NotificationBatchContinuation extends SuspendFrame {
    public List actions;
    public List categories;
    public NoArgFunction callback;
    public int index;
    public boolean invertColors;
    public String key;
    public StatusBarNotification notification;
    public ArrayList processedResults;
    public Object result;
    public List results;
    public final NotificationActionProcessor processor;
    public int state;
    public long timestamp;

    public NotificationBatchContinuation(NotificationActionProcessor processor, SuspendFrame continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return NotificationActionProcessor.processNotification(this.processor, null, false, null, this);
    }
}
