package dispatch;

import app.zaldevik.volumee.ui.main.MainFragment;

import events.UiState;

/**
 * R8-merged Runnables, picked by kind. Kind 10 hands a UI state that waited for the previous
 * collect job on to the main fragment once that job has completed.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public RunnableDispatcher(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ((MainFragment) this.receiver).collectUiState((UiState) this.argument);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
