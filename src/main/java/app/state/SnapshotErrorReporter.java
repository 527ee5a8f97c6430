package app.state;

import app.clickactions.ui.ClickActionsViewModel;

import text.ResDisplayableString;

import app.ui.ShowSnackbar;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Error handler that shows a snackbar with the given message on the view model.
 */
public final class SnapshotErrorReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final ClickActionsViewModel snapshotSink;
    public final ResDisplayableString session;

    public SnapshotErrorReporter(ClickActionsViewModel snapshotSink, ResDisplayableString session) {
        // Registered under the handler key, so the coroutine context picks this element up as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.snapshotSink = snapshotSink;
        this.session = session;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception itself is ignored. Every failure shows the same session message.
        this.snapshotSink.applyPartialStates(new ShowSnackbar(this.session, null, 6));
    }
}
