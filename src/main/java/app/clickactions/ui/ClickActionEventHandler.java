/*
 * Coroutine body that handleAction launches for an item click: it turns the clicked action into a
 * navigation event on the view model and finishes without suspending. A short click opens the
 * plain edit screen with the item's id. A long click opens the long-click edit screen with its
 * title and id. Any other ClickAction subtype does nothing.
 */
package app.clickactions.ui;

import actions.ClickAction;
import actions.LongClickAction;
import actions.ShortClickAction;
import app.ui.NavControllerEvent;
import lambdas.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import results.CoroutineUtils;

public final class ClickActionEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClickAction event;
    public final ClickActionsViewModel viewModel;

    public ClickActionEventHandler(ClickAction clickAction, Continuation continuation, ClickActionsViewModel clickActionsViewModel) {
        super(2, continuation);
        this.event = clickAction;
        this.viewModel = clickActionsViewModel;
    }

    /**
     * Builds a fresh copy bound to the given continuation, so each launch runs with its own state;
     * the second argument is ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClickActionEventHandler(this.event, continuation, this.viewModel);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        if (this.event instanceof ShortClickAction) {
            ClickActionsViewModel clickActionsViewModel = this.viewModel;
            clickActionsViewModel.applyPartialStates(new NavControllerEvent(new ToEditClickActionArgs(((ShortClickAction) this.event).clickActionId)));
        } else {
            ClickAction clickAction = this.event;
            if (clickAction instanceof LongClickAction) {
                ClickActionsViewModel clickActionsViewModel2 = this.viewModel;
                clickActionsViewModel2.applyPartialStates(new NavControllerEvent(new ToEditLongClickActionArgs(((LongClickAction) clickAction).title, ((LongClickAction) clickAction).clickActionId)));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy straight away; because invokeSuspend never suspends, its Unit is the final
        // result.
        ClickActionEventHandler clickActionEventHandler = (ClickActionEventHandler) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        clickActionEventHandler.invokeSuspend(unit);
        return unit;
    }
}
