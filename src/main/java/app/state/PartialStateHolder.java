/*
 * A view model that keeps two observable holders: a lazily built state (stateDataDelegate) and a
 * list of one-shot events. launchPartialUpdate starts a coroutine that folds its arguments through
 * getPolicy into the current state. applyPartialStates replaces the event list with the unconsumed
 * old events plus the new ones. Subclasses supply the policy, the initial state and an optional
 * dispose hook that runs on clearing.
 */
package app.state;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.broadcast.OneShotEvent;
import app.ui.UiEvent;

import runtime.Equality;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.ViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlin.LazyKt;

import ui.SuspendAction;

import java.util.ArrayList;
import java.util.List;

public abstract class PartialStateHolder<S> extends ViewModel {
    public final Lazy stateDataDelegate;
    public final I_2 events;

    public PartialStateHolder() {
        new I_2();
        // The state holder is built on the first getStateData call, not here.
        stateDataDelegate = LazyKt.lazy(new StateDataFactory(0, this));
        events = new I_2();
        // uiEvents and actionEvents are the same object as events, so a write through any of these
        // names reaches readers of all three.
        actionEvents = events;
        uiEvents = events;
    }

    /** The edit screens' name for events. */
    public final I_2 uiEvents;

    /** The screens' name for events. */
    public final I_2 actionEvents;

    /** The screens' name for getStateData(). */
    public final I_2 getState() {
        return getStateData();
    }

    /** Release hook of the view models (their flows and jobs), run when the view model is cleared. */
    public void dispose() {
    }

    @Override
    protected void onCleared() {
        dispose();
    }

    public abstract SuspendAction<S, ?> getPolicy();

    public abstract Object getInitialState();

    public final Job launchPartialUpdate(Object... objArr) {
        Equality.checkNotNullParameter(objArr, "partialState");
        // The array reaches PartialStateUpdate by reference, not as a copy, and each entry is
        // later folded through getPolicy in order.
        return CoroutineLauncher.launch(Z_2.i(this), null, null, new PartialStateUpdate(this, objArr, null), 3);
    }

    public final I_2 getStateData() {
        return (I_2) this.stateDataDelegate.getValue();
    }

    public final Object getCurrentValue() {
        // An e equal to I_2.k and a null e both count as unset, and getInitialState is returned
        // instead, as happens before any update.
        Object value = getStateData().e;
        if (value == I_2.k) {
            value = null;
        }
        return value == null ? getInitialState() : value;
    }

    // Drops already consumed events and appends the given ones as new one-shot events.
    public final void applyPartialStates(UiEvent... uiEventArr) {
        I_2 events = this.events;
        Object current = events.e;
        // Example: pending [A handled, B not handled] plus a call with C gives [B, C]; old events
        // keep their order and come first.
        Iterable pending = (List) (current == I_2.k ? null : current);
        List kept;
        if (pending != null) {
            ArrayList unconsumed = new ArrayList<>();
            kept = unconsumed;
            for (Object event : pending) {
                if (!((OneShotEvent) event).handled) {
                    unconsumed.add(event);
                }
            }
        } else {
            kept = EmptyList.INSTANCE;
        }
        ArrayList added = new ArrayList<>(uiEventArr.length);
        for (UiEvent uiEvent : uiEventArr) {
            // The id from each UiEvent travels with it into its OneShotEvent.
            Long id = uiEvent.getId();
            added.add(new OneShotEvent(uiEvent, id));
        }
        events.i(CollectionsKt.plus(kept, CollectionsKt.toList(added)));
    }
}
