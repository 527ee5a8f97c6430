package app.state;

import app.clickactions.ui.ClickActionsViewModel;

import text.ResDisplayableString;

import app.ui.ShowSnackbar;

import coroutines.ErrorKey;
import coroutines.ExceptionHandler;

import context.AbstractCoroutineContextElement;

/**
 * Error handler that shows a snackbar with the given message on the view model.
 */
public final class SnapshotErrorReporter extends AbstractCoroutineContextElement implements ExceptionHandler {

    public final ClickActionsViewModel snapshotSink;
    public final ResDisplayableString session;

    public SnapshotErrorReporter(ClickActionsViewModel snapshotSink, ResDisplayableString session) {
        // Registered under ErrorKey, so the coroutine context picks this element up as its
        // exception handler.
        super(ErrorKey.INSTANCE);
        this.snapshotSink = snapshotSink;
        this.session = session;
    }

    @Override
    public final void handleException(Throwable exception) {
        // The exception itself is ignored. Every failure shows the same session message.
        this.snapshotSink.applyPartialStates(new ShowSnackbar(this.session, null, 6));
    }
}
