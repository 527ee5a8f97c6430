/*
 * A suspension frame for MyNotificationListener.refreshNotifications that stores the value it is
 * resumed with and re-enters that method, passing itself, so the method can continue.
 */
package support;

import app.zaldevik.volumee.services.MyNotificationListener;

import java.util.ArrayList;

import I7.ContinuationImpl;

public final class ListenerContinuation extends ContinuationImpl {

    public final MyNotificationListener listener;

    public Object lastResult;

    public int resultFlags;

    public ArrayList sessions;

    public ListenerContinuation(MyNotificationListener listener, ContinuationImpl completion) {
        super(completion);
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets the top bit of resultFlags before re-entering; refreshNotifications reads these
        // flags together with lastResult.
        this.resultFlags = resultFlags | Integer.MIN_VALUE;
        return MyNotificationListener.refreshNotifications(listener, this);
    }
}
