package app.zaldevik.volumee.ui.main;

import android.os.Handler;
import android.os.Looper;

import dispatch.RunnableDispatcher;

import events.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run when the main fragment's previous collect job completes: only a normal completion (a null
 * throwable) posts the waiting UI state to the main thread; a failure does nothing.
 */
public final class UiStateFollowUp implements Function1 {
    public final MainFragment fragment;
    public final UiState uiState;

    public UiStateFollowUp(MainFragment fragment, UiState uiState) {
        this.fragment = fragment;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj == null) {
            new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(this.fragment, 10, this.uiState));
        }
        return Unit.INSTANCE;
    }
}
