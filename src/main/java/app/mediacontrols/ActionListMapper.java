/*
 * Combines an enabled flag with a list of actions. When the flag is true the list passes through
 * untouched. Otherwise each action is replaced by the stored action with the same id from the
 * PreferenceSource's actions flow, or, if none is stored, by a copy of itself with false as its
 * fourth constructor argument. invoke builds a fresh instance for every call, loads the flag and
 * list into its fields and runs invokeSuspend at once, so no instance is shared between calls.
 */
package app.mediacontrols;

import results.CoroutineUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

import collections.CollectionUtils;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambda;

import kotlin.jvm.functions.Function3;

import checks.Equality;

import sources.PreferenceSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trigger.Action;
import trigger.ActionType;
import trigger.LongClickAction;
import trigger.ShortClickAction;
import trigger.Trigger;

public final class ActionListMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Both fields are filled by invoke before invokeSuspend reads them.
     */
    public List actions;
    public boolean enabled;
    public final PreferenceSource source;

    public ActionListMapper(PreferenceSource preferenceSource, Continuation continuation) {
        super(3, continuation);
        this.source = preferenceSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both fields are read before throwOnFailure checks the incoming result. Nothing here
        // suspends, so the result is returned directly.
        boolean enabled = this.enabled;
        Iterable iterable = this.actions;
        CoroutineUtils.throwOnFailure(obj);
        if (enabled) {
            return iterable;
        }
        // Reads the current snapshot of actionsFlow once, so changes made to it later are not seen
        // by this call.
        Iterable iterable2 = (List) ((StateFlow) this.source.actionsFlow).getValue();
        // The output is presized from the input, with 10 as the fallback capacity.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Action action = (Action) it.next();
            // Linear scan for the first stored action with the same id, so n actions against m
            // stored ones cost up to n×m comparisons. If stored ids repeat, the earliest one wins.
            Iterator candidates = iterable2.iterator();
            Action match;
            while (true) {
                if (!candidates.hasNext()) {
                    match = null;
                    break;
                }
                Action candidate = (Action) candidates.next();
                if (candidate.getId() == action.getId()) {
                    match = candidate;
                    break;
                }
            }
            // Example: input ids [1, 3] against stored ids [1, 2] give [stored action 1, copy of
            // action 3 with false]. Each copy keeps the id, trigger, type and createdAt.
            if (match == null) {
                if (action instanceof LongClickAction) {
                    LongClickAction longClickAction = (LongClickAction) action;
                    int i = longClickAction.actionId;
                    Trigger trigger = longClickAction.trigger;
                    ActionType actionType = longClickAction.actionType;
                    Equality.checkNotNullParameter(actionType, "actionType");
                    match = new LongClickAction(i, trigger, actionType, false, longClickAction.createdAt);
                } else {
                    // Only LongClickAction and ShortClickAction are handled. Any other Action
                    // subtype throws NoWhenBranchMatchedException.
                    if (!(action instanceof ShortClickAction)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ShortClickAction shortClickAction = (ShortClickAction) action;
                    int i2 = shortClickAction.actionId;
                    List list = shortClickAction.triggerSequence;
                    Equality.checkNotNullParameter(list, "triggerSequence");
                    ActionType actionType2 = shortClickAction.actionType;
                    Equality.checkNotNullParameter(actionType2, "actionType");
                    long createdAt = shortClickAction.createdAt;
                    // The short-click copy also keeps maxWaitingTime and the whole trigger
                    // sequence.
                    match = new ShortClickAction(i2, list, actionType2, shortClickAction.maxWaitingTime, false, createdAt);
                }
            }
            // The output keeps the input's order and length.
            arrayList.add(match);
        }
        return arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        ActionListMapper actionListMapper = new ActionListMapper(this.source, continuation);
        actionListMapper.enabled = booleanValue;
        actionListMapper.actions = list;
        return actionListMapper.invokeSuspend(Unit.INSTANCE);
    }
}
