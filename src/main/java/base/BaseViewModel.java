package base;

import androidx.lifecycle.I_2;

import app.state.PartialStateHolder;
import app.ui.UiEvent;

import core.Disposable;

import ui.SuspendAction;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of the screens written with createInitialState / submit / emit: a PartialStateHolder
 * whose state (getViewState) is a ScreenState that folds each submitted partial state, and whose
 * one-shot UI events (stateData) carry what emit / navigate and submitted ScreenEffects ask for.
 */
public abstract class BaseViewModel extends PartialStateHolder {
    /** The one-shot UI events, under the name the fragments read. */
    public final I_2 stateData = events;

    private final SuspendAction policy = (state, partialState) -> ((ScreenState) state).reduce(partialState);

    public abstract Object createInitialState();

    public abstract Disposable getEventChannel();

    /** Releases what the view model holds (its use cases); run when it is cleared. */
    public abstract void release();

    @Override
    public final Object getInitialState() {
        return createInitialState();
    }

    @Override
    public final SuspendAction getPolicy() {
        return policy;
    }

    /** The screen state the fragment renders. */
    public final I_2 getViewState() {
        return getStateData();
    }

    public final Object getCurrentState() {
        return getCurrentValue();
    }

    /** Folds the partial states into the state; ScreenEffects among them go out as UI events. */
    public final void submit(Object[] partialStates) {
        List<Object> states = new ArrayList<>();
        for (Object partialState : partialStates) {
            if (partialState instanceof ScreenEffect) {
                UiEvent event = ((ScreenEffect) partialState).toUiEvent();
                if (event != null) {
                    applyPartialStates(event);
                }
            } else {
                states.add(partialState);
            }
        }
        if (!states.isEmpty()) {
            launchPartialUpdate(states.toArray());
        }
    }

    /** Sends one UI event (navigation, snackbar, ...) to the screen. */
    public final void emit(Object event) {
        applyPartialStates((UiEvent) event);
    }

    public final void navigate(Object event) {
        applyPartialStates((UiEvent) event);
    }

    @Override
    public void dispose() {
        getEventChannel().dispose();
        release();
    }
}
