/*
 * Bundles many small one-argument callbacks into one class: the constructor stores a kind number
 * and two captured objects, and invoke switches on kind to decide how to cast the captured objects
 * and the argument. The branches fall into a few groups: disposable-effect starters that register
 * something and return an EffectHandle, semantics builders that add properties and actions, and
 * completion handlers that receive a Throwable cause. The rest are layout placement blocks and
 * navigation, scrolling, focus and data-store helpers. Any kind not matched by a case runs the
 * default item-placement branch.
 */
package app.compose.state;

import app.compose.runtime.Awaiter;
import app.compose.runtime.Broadcaster;
import app.compose.runtime.ChannelState;
import app.compose.runtime.DisposableEffectScope;
import app.compose.runtime.MutableState;
import app.compose.runtime.StateEmitter;
import app.compose.runtime.Worker;

import app.ui.anim.AnimationFrame;
import app.ui.bind.BindingHolder;
import app.ui.bind.SetterLambda;
import app.ui.compat.ViewInsets;
import app.ui.compat.ViewTags;
import app.ui.event.EventAction;
import app.ui.event.EventSink;
import app.ui.fling.FlingInput;
import app.ui.fling.FlingSpec;
import app.ui.fling.Scroller;
import app.ui.geometry.Offset;
import app.ui.input.PointerEvent;
import app.ui.input.Shade;
import app.ui.layout.LayoutKey;
import app.ui.layout.LayoutKind;
import app.ui.layout.LayoutState;
import app.ui.layout.MeasureCache;
import app.ui.layout.info.LayoutData;
import app.ui.layout.info.LayoutInfo;
import app.ui.layout.info.Measured;
import app.ui.lazy.MeasuredItem;
import app.ui.measure.MeasurableKey;
import app.ui.measure.MeasureScope;
import app.ui.measure.Placeable;
import app.ui.model.SheetCallback;
import app.ui.model.SheetLambda;
import app.ui.model.SheetState;
import app.ui.model.SheetValue;
import app.ui.model.NavOptionsFlags;
import app.ui.modifier.ModifierHolder;
import app.ui.modifier.ModifierState;
import app.ui.motion.Animation;
import app.ui.motion.AnimationHolder;
import app.ui.motion.AnimationScope;
import app.ui.motion.AnimationSpec;
import app.ui.node.LayoutNode;
import app.ui.semantics.SemanticsActions;
import app.ui.semantics.SemanticsEntry;
import app.ui.semantics.SemanticsPair;
import app.ui.semantics.SemanticsProps;
import app.ui.semantics.SemanticsScope;
import app.ui.semantics.ValueKeys;
import app.ui.view.InsetsListener;
import app.ui.view.ViewSession;
import app.ui.widget.Observer;
import app.ui.widget.ObserverHost;
import B.ViewLambda;
import app.ui.observe.ObserverBatch;
import app.ui.observe.ObserverList;
import app.focus.FocusNode;
import app.focus.FocusState;
import app.delegate.Delegate;
import app.flow.ChannelHolder;
import app.concurrent.WaitQueue;
import app.data.ops.StoreUpdate;
import app.data.store.CoordinatorJob;
import app.data.store.StoreChannel;
import app.data.store.StoreHandle;
import app.data.store.StoreInit;
import app.data.store.StoreResult;
import app.data.store.StoreSignal;
import app.util.async.AsyncSlot;
import app.util.async.PendingJob;
import app.util.core.Equality;
import app.util.core.FloatRef;
import app.util.core.Lambda;
import app.util.core.Ref;
import app.util.fn.Function1;
import app.util.handler.PointerHandler;
import app.util.index.IndexHelper;
import app.util.reflect.Property;
import app.util.seq.Sequences;
import app.util.type.Unit;

import coroutines.CloseCause;
import coroutines.CoroutineLauncher;
import coroutines.Deferred;
import coroutines.Waiter;
import coroutines.context.Contexts;
import coroutines.flow.MutableStateFlow;
import coroutines.internal.SheetScope;

import navigation.BackStackEntryBuilder;
import navigation.BackStackEntryState;
import navigation.NavBackStackEntry;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavOptions;
import navigation.NavOptionsBuilder;
import navigation.NavPredicates;
import navigation.Navigator;
import navigation.NavigatorState;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.e2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * Cast to a different type in each branch, so a SwitchLambda must be built with objects
     * matching its kind; a mismatch surfaces as a ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public SwitchLambda(Object first, int kind, Object second) {
        // Declares an arity of one, matching the single argument invoke receives.
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object invoke) {
        switch (this.kind) {
            case 0: {
                // Effect start for SaveableStateHolder.renderKey: the scope argument is only
                // null-checked, the key in second is dropped from usedKeys, and the returned
                // handle carries the same holder and key.
                Equality.checkParameter((DisposableEffectScope) invoke, "$this$DisposableEffect");
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.first;
                saveableStateHolder.usedKeys.remove(this.second);
                return new EffectHandle(saveableStateHolder, 0, this.second);
            }
            case 1: {
                Equality.checkParameter((DisposableEffectScope) invoke, "$this$DisposableEffect");
                // Registers the observer with the host's list when the effect starts; the kind-1
                // handle keeps the host and observer together.
                ObserverHost observerHost = (ObserverHost) this.first;
                ObserverList observers = observerHost.observers;
                Observer observer = (Observer) this.second;
                observers.register(observer);
                return new EffectHandle(observerHost, 1, observer);
            }
            case 2: {
                SemanticsScope semanticsScope = (SemanticsScope) invoke;
                Equality.checkParameter(semanticsScope, "$this$semantics");
                Property[] properties = SemanticsProps.properties;
                Shade shade = (Shade) this.first;
                Equality.checkParameter(shade, "value");
                // The shade becomes the value property, and dismissing invokes the sink through
                // EventAction kind 1; the entry's first argument is null.
                semanticsScope.set(ValueKeys.value, C1_2.P(shade));
                EventSink eventSink = (EventSink) this.second;
                EventAction eventAction = new EventAction(eventSink, 1);
                semanticsScope.set(SemanticsActions.dismiss, new SemanticsEntry(null, eventAction));
                return Unit.VALUE;
            }
            case 3: {
                SemanticsScope semanticsScope2 = (SemanticsScope) invoke;
                Equality.checkParameter(semanticsScope2, "$this$semantics");
                SheetState sheetState = (SheetState) this.first;
                // Hidden sheets get no actions at all. Otherwise a SheetLambda kind 1 action is
                // added, then expand is offered when the sheet is HalfExpanded, or collapse when
                // it is elsewhere but a HalfExpanded anchor exists; a sheet in another state
                // without that anchor gets neither.
                if (sheetState.currentValue.getValue() != SheetValue.Hidden) {
                    SheetScope sheetScope = (SheetScope) this.second;
                    SemanticsProps.addAction(semanticsScope2, new SheetLambda(sheetState, sheetScope, 1));
                    Object currentValue = sheetState.currentValue.getValue();
                    SheetValue halfExpanded = SheetValue.HalfExpanded;
                    if (currentValue == halfExpanded) {
                        SheetLambda sheetLambda = new SheetLambda(sheetState, sheetScope, 2);
                        semanticsScope2.set(SemanticsActions.expand, new SemanticsEntry(null, sheetLambda));
                    } else if (sheetState.anchors().values().contains(halfExpanded)) {
                        int shifted = 0 >> 3;
                        SheetLambda sheetLambda2 = new SheetLambda(sheetState, sheetScope, 3);
                        semanticsScope2.set(SemanticsActions.collapse, new SemanticsEntry(null, sheetLambda2));
                    }
                }
                return Unit.VALUE;
            }
            case 4: {
                SemanticsScope semanticsScope3 = (SemanticsScope) invoke;
                Equality.checkParameter(semanticsScope3, "$this$semantics");
                // Tags the node with the string in first and exposes clear through a
                // DeferredValueSupplier kind 5 wrapping the captured SheetLambda.
                SemanticsProps.addTag(semanticsScope3, (String) this.first);
                SheetLambda sheetLambda = (SheetLambda) this.second;
                DeferredValueSupplier supplier = new DeferredValueSupplier(5, sheetLambda);
                semanticsScope3.set(SemanticsActions.clear, new SemanticsEntry(null, supplier));
                return Unit.VALUE;
            }
            case 5: {
                AnimationFrame animationFrame = (AnimationFrame) invoke;
                Equality.checkParameter(animationFrame, "$this$animateTo");
                // Scrolls by the change since the previous frame, then records the new value so
                // the next frame measures from it. Example: a ref at 10 and a frame value of 25
                // scroll by 15 and leave the ref at 25.
                float floatValue = ((Number) animationFrame.value()).floatValue();
                FloatRef floatRef = (FloatRef) this.second;
                float delta = floatValue - floatRef.element;
                ((Scroller) this.first).scrollBy(delta);
                floatRef.element = ((Number) animationFrame.value()).floatValue();
                return Unit.VALUE;
            }
            case 6: {
                Throwable cause = (Throwable) invoke;
                Broadcaster broadcaster = (Broadcaster) this.first;
                // Runs when the waiting job finishes for any reason; the cause is ignored and the
                // awaiter is removed while holding the broadcaster's lock, serialising the removal
                // with other users of that lock. The ref must already hold the awaiter, or
                // throwUninitialized is called.
                Object lock = broadcaster.lock;
                Ref ref = (Ref) this.second;
                synchronized (lock) {
                    ArrayList awaiters = broadcaster.awaiters;
                    Object awaiter = ref.element;
                    if (awaiter == null) {
                        Equality.throwUninitialized("awaiter");
                        throw null;
                    }
                    awaiters.remove((Awaiter) awaiter);
                }
                return Unit.VALUE;
            }
            case 7: {
                Throwable cause = (Throwable) invoke;
                WaitQueue waitQueue = (WaitQueue) this.first;
                Object lock = waitQueue.lock;
                // Same removal for a WaitQueue: the waiter leaves the list under the queue's lock
                // whatever the cause.
                Waiter waiter = (Waiter) this.second;
                synchronized (lock) {
                    ((ArrayList) waitQueue.waiters).remove(waiter);
                }
                return Unit.VALUE;
            }
            case 8: {
                Throwable cause = (Throwable) invoke;
                Worker worker = (Worker) this.first;
                Object lock = worker.lock;
                Throwable failure = (Throwable) this.second;
                // Records why the worker stopped: with no stored failure in second the result is
                // null; with one, it is kept, and a cause that is not a CancellationException is
                // first passed with it to i.h. Either way the state flow is then set to ShutDown
                // inside the same lock.
                synchronized (lock) {
                    if (failure != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                com.google.android.gms.internal.play_billing.i.h(failure, cause);
                            }
                        }
                    } else {
                        failure = null;
                    }
                    worker.failure = failure;
                    MutableStateFlow stateFlow = worker.stateFlow;
                    ChannelState channelState = ChannelState.ShutDown;
                    stateFlow.setValue(null, channelState);
                }
                return Unit.VALUE;
            }
            case 9: {
                // Emits the value first, then adds it to the batch when one was captured; a null
                // batch simply skips the second step.
                Equality.checkParameter(invoke, "value");
                ((StateEmitter) this.first).emit(invoke);
                ObserverBatch observerBatch = (ObserverBatch) this.second;
                if (observerBatch != null) {
                    observerBatch.add(invoke);
                }
                return Unit.VALUE;
            }
            case 10: {
                NavOptionsBuilder navOptions = (NavOptionsBuilder) invoke;
                Equality.checkParameter(navOptions, "$this$navOptions");
                NavOptionsFlags flags = navOptions.options;
                // Both option flags are cleared before any pop-up target is chosen, and a
                // destination that is not a NavGraph leaves the options at that.
                flags.flagA = 0;
                flags.flagB = 0;
                NavDestination navDestination = (NavDestination) this.first;
                if (navDestination instanceof NavGraph) {
                    int idSeed = NavDestination.idSeed;
                    Iterator it = Sequences.generate(navDestination, NavPredicates.graphHierarchy).iterator();
                    NavDestination candidate;
                    NavDestination current;
                    // Pop up to the graph's start unless the current destination sits in this hierarchy.
                    do {
                        // Each pass compares the next graph in the hierarchy with the parent of
                        // the current destination, and a null current destination is compared as a
                        // null parent. A match ends the loop with no popUpTo; running out of
                        // candidates sets popUpTo to the back stack graph's id, inclusive.
                        boolean hasNext = it.hasNext();
                        BackStackEntryState backStackEntryState = (BackStackEntryState) this.second;
                        if (!hasNext) {
                            int graphSeed = NavGraph.graphSeed;
                            navOptions.popUpTo = IndexHelper.of(backStackEntryState.graph()).value;
                            navOptions.popUpToInclusive = true;
                            break;
                        }
                        candidate = (NavDestination) it.next();
                        current = backStackEntryState.currentDestination();
                    } while (!Equality.areEqual(candidate, current != null ? current.parent : null));
                }
                return Unit.VALUE;
            }
            case 11: {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) invoke;
                Equality.checkParameter(navBackStackEntry, "backStackEntry");
                // Returns null when the entry has no destination or the navigator returns null;
                // the same entry when the navigator keeps the destination; otherwise a new entry
                // built from the navigator state's context, lifecycle and store owner, with the
                // arguments merged through withArgs.
                NavBackStackEntry result = null;
                NavDestination navDestination3 = navBackStackEntry.destination;
                if (navDestination3 == null) {
                    navDestination3 = null;
                }
                if (navDestination3 != null) {
                    NavOptions navOptions2 = (NavOptions) this.second;
                    Navigator navigator = (Navigator) this.first;
                    Bundle arguments = navBackStackEntry.arguments;
                    NavDestination navigate = navigator.navigate(navDestination3, arguments, navOptions2);
                    if (navigate != null) {
                        // Equality, not identity, decides whether the original entry is reused.
                        if (navigate.equals(navDestination3)) {
                            result = navBackStackEntry;
                        } else {
                            NavigatorState navigatorState = navigator.state();
                            Bundle bundle = navigate.withArgs(arguments);
                            BackStackEntryState entryState = navigatorState.entryState;
                            result = BackStackEntryBuilder.create(entryState.context, navigate, bundle, entryState.lifecycleState(), entryState.storeOwner);
                        }
                    }
                }
                return result;
            }
            case 12: {
                LayoutState layoutState = (LayoutState) invoke;
                Equality.checkParameter(layoutState, "state");
                // Replaces the layout data of the info for the captured key with whatever the
                // delegate's block computes from this state.
                layoutState.get(((LayoutKey) this.first).key).data = (LayoutData) ((Function1) (Lambda) ((Delegate) this.second).block).invoke(layoutState);
                return Unit.VALUE;
            }
            case 13: {
                LayoutState layoutState2 = (LayoutState) invoke;
                Equality.checkParameter(layoutState2, "state");
                LayoutInfo layoutInfo = layoutState2.get(((LayoutKey) this.first).key);
                LayoutKind layoutKind = (LayoutKind) this.second;
                // The kind's value becomes the mode, and choosing DEFAULT also resets the weight
                // to zero so no earlier weight carries over.
                layoutInfo.mode = layoutKind._value;
                if (layoutKind.equals(LayoutKind.DEFAULT)) {
                    layoutInfo.weight = 0.0f;
                }
                return Unit.VALUE;
            }
            case 14: {
                Equality.checkParameter((MeasureScope) invoke, "$this$layout");
                MeasureCache cache = (MeasureCache) this.first;
                List list = (List) this.second;
                LinkedHashMap sizes = cache.sizes;
                // Cache the measured frames of the keyed children once.
                if (sizes.isEmpty()) {
                    // Children whose layoutId is not a MeasurableKey are skipped. For the rest, a
                    // frame with an owner is refreshed from the owner's measured size and frame
                    // before a new Measured built from it is stored under its layoutId.
                    for (LayoutNode node : (ArrayList<LayoutNode>) cache.root.children) {
                        Object layoutId = node.layoutId;
                        if (!(layoutId instanceof MeasurableKey)) {
                            continue;
                        }
                        Measured measured = node.frame;
                        LayoutNode owner = measured.owner;
                        if (owner != null) {
                            measured.width = owner.measuredWidth();
                            measured.height = owner.measuredHeight();
                            owner.measuredWidth();
                            owner.measuredHeight();
                            measured.inherit(owner.frame);
                        }
                        sizes.put(layoutId, new Measured(measured));
                    }
                }
                // Keys are placed in list order, and the loop stops at the first key with no
                // cached size, leaving later keys unplaced. Example: for keys a, b, c with b
                // uncached, only a is placed. An empty list places nothing.
                int index = 0;
                int last = list.size() - 1;
                if (last >= 0) {
                    while (true) {
                        int next = index + 1;
                        MeasurableKey key = (MeasurableKey) list.get(index);
                        Measured measured2 = (Measured) sizes.get(key);
                        if (measured2 == null) {
                            break;
                        }
                        float progress = Float.NaN;
                        boolean naN = Float.isNaN(Float.NaN);
                        LinkedHashMap placements = cache.placements;
                        // Every other test here is on a NaN constant, so the branch depends only
                        // on whether the cached delta is NaN: NaN places statically at the cached
                        // size, anything else places with animation.
                        if (naN && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN)
                                && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN)
                                && Float.isNaN(Float.NaN) && Float.isNaN(measured2.delta)) {
                            Measured measured3 = (Measured) sizes.get(key);
                            Equality.requireNotNull(measured3);
                            int width = measured3.width;
                            Measured measured4 = (Measured) sizes.get(key);
                            Equality.requireNotNull(measured4);
                            int height = measured4.height;
                            Placeable placeable = (Placeable) placements.get(key);
                            if (placeable != null) {
                                // The static path places with zero for the final argument and a
                                // value built by e2_2.b from the cached width and height.
                                MeasureScope.placeWith(placeable, e2_2.b(width, height), 0.0f);
                            }
                        } else {
                            ActionLambda actionLambda = new ActionLambda(10, measured2);
                            Measured measured5 = (Measured) sizes.get(key);
                            Equality.requireNotNull(measured5);
                            int width = measured5.width;
                            Measured measured6 = (Measured) sizes.get(key);
                            Equality.requireNotNull(measured6);
                            int height = measured6.height;
                            // The progress starts as NaN, so this always sets it to zero before
                            // the animated placement.
                            if (Float.isNaN(Float.NaN)) {
                                progress = 0.0f;
                            }
                            Placeable placeable2 = (Placeable) placements.get(key);
                            if (placeable2 != null) {
                                // Placement is skipped when no Placeable has been recorded for the
                                // key.
                                MeasureScope.placeAnimated(placeable2, width, height, progress, actionLambda);
                            }
                        }
                        if (next > last) {
                            break;
                        }
                        index = next;
                    }
                }
                return Unit.VALUE;
            }
            case 15: {
                Throwable cause = (Throwable) invoke;
                AsyncSlot asyncSlot = (AsyncSlot) this.first;
                // Completion handler for the deferred: cancellation marks the slot cancelled and,
                // only if the pending future actually cancels, clears its value, pending job and
                // callback; other failures fail the slot; a normal finish completes it with the
                // awaited result.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        asyncSlot.cancelled = true;
                        PendingJob pendingJob = asyncSlot.pending;
                        // If cancel returns false the future has already finished or cannot be
                        // cancelled, and the slot's fields are left as they were.
                        if (pendingJob != null && pendingJob.future.cancel(true)) {
                            asyncSlot.value = null;
                            asyncSlot.pending = null;
                            asyncSlot.callback = null;
                        }
                    } else {
                        asyncSlot.fail(cause);
                    }
                } else {
                    asyncSlot.complete(((Deferred) this.second).await());
                }
                return Unit.VALUE;
            }
            case 16: {
                FocusState focusState = (FocusState) invoke;
                Equality.checkParameter(focusState, "it");
                MutableState mutableState = (MutableState) this.first;
                // Only a changed focus state is stored and reported, so repeated equal states do
                // not call the callback again.
                if (!Equality.areEqual(mutableState.getValue(), focusState)) {
                    mutableState.set(focusState);
                    ((SheetCallback) this.second).invoke(focusState);
                }
                return Unit.VALUE;
            }
            case 17: {
                MeasureScope measureScope = (MeasureScope) invoke;
                Equality.checkParameter(measureScope, "$this$layout");
                // Places the captured Placeable at the origin using the holder's layer block; kind
                // 18 does the same with a ModifierState's block.
                Function1 function1 = ((ModifierHolder) this.second).layerBlock;
                MeasureScope.placeWithLayer(measureScope, (Placeable) this.first, 0, 0, function1, 4);
                return Unit.VALUE;
            }
            case 18: {
                MeasureScope measureScope2 = (MeasureScope) invoke;
                Equality.checkParameter(measureScope2, "$this$layout");
                ActionLambda actionLambda2 = ((ModifierState) this.second).layerBlock;
                Placeable placeable = (Placeable) this.first;
                int flags = 4 | 0;
                MeasureScope.placeWithLayer(measureScope2, placeable, 0, 0, actionLambda2, 4);
                return Unit.VALUE;
            }
            case 19: {
                // Reacts only when the given name equals the file's name. A Unit is offered to the
                // channel without waiting; when trySend answers with a StoreSignal, a
                // CoordinatorJob is run with runBlocking on the background context, which blocks
                // the calling thread until it ends.
                boolean matches = Equality.areEqual((String) invoke, ((File) this.first).getName());
                Unit unit = Unit.VALUE;
                if (matches) {
                    StoreHandle storeHandle = (StoreHandle) ((StoreInit) this.second);
                    // A result that is not a StoreSignal is treated as the delivered Unit.
                    Object sendResult = storeHandle.channel.trySend(unit);
                    if (!(sendResult instanceof StoreSignal)) {
                        Unit sent = (Unit) sendResult;
                    } else {
                        CoordinatorJob coordinatorJob = new CoordinatorJob(storeHandle, null);
                        Object value = ((StoreResult) CoroutineLauncher.runBlocking(Contexts.BACKGROUND, coordinatorJob)).value;
                    }
                }
                return unit;
            }
            case 20: {
                Throwable cause = (Throwable) invoke;
                ((ActionLambda) this.first).invoke(cause);
                // The action is called with the cause first, then the update channel is closed
                // before the queue is drained.
                StoreUpdate storeUpdate = (StoreUpdate) this.second;
                ((StoreChannel) storeUpdate.channel).close(cause, false);
                Unit unit;
                Unit drained;
                // Fail every update that is still queued in the closed channel.
                do {
                    // Each queued holder is sent a CloseCause: the original cause, or a
                    // CancellationException when the cause is null. The loop ends at the first
                    // null element, so two queued updates mean two sends and a third, empty
                    // receive.
                    Object element = StoreResult.get(((StoreChannel) storeUpdate.channel).tryReceive());
                    unit = Unit.VALUE;
                    if (element != null) {
                        ChannelHolder channelHolder = (ChannelHolder) element;
                        Throwable closeCause = cause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause;
                        channelHolder.channel.send(new CloseCause(closeCause, false));
                        drained = unit;
                    } else {
                        drained = null;
                    }
                } while (drained != null);
                return unit;
            }
            case 21: {
                AnimationScope animationScope = (AnimationScope) invoke;
                Equality.checkParameter(animationScope, "$this$animate");
                // Passes the current animated value and the target computed by the spec's target
                // function from the scope's value to update.
                Object value2 = animationScope.state.getValue();
                Object target = ((Function1) ((AnimationSpec) this.second).target).invoke(animationScope._value);
                ((ComposeLambda) this.first).update(value2, target);
                return Unit.VALUE;
            }
            case 22: {
                Equality.checkParameter((DisposableEffectScope) invoke, "$this$DisposableEffect");
                AnimationHolder animationHolder = (AnimationHolder) this.first;
                Animation animation = (Animation) this.second;
                Equality.checkParameter(animation, "animation");
                // Adds the animation to the holder when the effect starts; the kind-4 handle holds
                // the same pair.
                animationHolder.animations.add(animation);
                return new EffectHandle(animationHolder, 4, animation);
            }
            case 23: {
                SemanticsScope semanticsScope4 = (SemanticsScope) invoke;
                Equality.checkParameter(semanticsScope4, "$this$semantics");
                MutableState mutableState2 = (MutableState) this.first;
                // The state must hold a non-null Boolean, since unboxing a null would throw; its
                // value becomes the selected property and submit runs ViewLambda kind 20 over the
                // focus node and state.
                Boolean bool = (Boolean) mutableState2.getValue();
                bool.booleanValue();
                Property property = SemanticsProps.properties[4];
                SemanticsProps.selectedProperty.set(semanticsScope4, property, bool);
                FocusNode focusNode = (FocusNode) this.second;
                ViewLambda viewLambda = new ViewLambda(focusNode, 20, mutableState2);
                semanticsScope4.set(SemanticsActions.submit, new SemanticsEntry(null, viewLambda));
                return Unit.VALUE;
            }
            case 24: {
                SemanticsScope semanticsScope5 = (SemanticsScope) invoke;
                Equality.checkParameter(semanticsScope5, "$this$semantics");
                BindingHolder bindingHolder = (BindingHolder) this.first;
                // The two setter lambdas, kinds 0 and 1 over the same binding holder, form the
                // pair stored in the seventh property; focus runs a ComposeLambda kind 11 in the
                // captured scope.
                SetterLambda currentGetter = new SetterLambda(bindingHolder, 0);
                SetterLambda limitGetter = new SetterLambda(bindingHolder, 1);
                SemanticsPair semanticsPair = new SemanticsPair(currentGetter, limitGetter);
                Property[] properties = SemanticsProps.properties;
                Property property2 = SemanticsProps.properties[6];
                SemanticsProps.refProperty.set(semanticsScope5, property2, semanticsPair);
                SheetScope sheetScope = (SheetScope) this.second;
                ComposeLambda composeLambda = new ComposeLambda(sheetScope, 11, bindingHolder);
                semanticsScope5.set(SemanticsActions.focus, new SemanticsEntry(null, composeLambda));
                return Unit.VALUE;
            }
            case 25: {
                long packed = ((Offset) invoke).packedValue;
                FlingSpec flingSpec = (FlingSpec) this.first;
                // In reversed mode the offset is negated before the fling spec sees it and its
                // result is negated back, so the remainder is in the caller's direction. Example:
                // reversed with input (0, 10) sends (0, -10); a result of (0, -4) becomes (0, 4),
                // leaving (0, 6).
                long input = flingSpec.reversed ? Offset.scale(packed, -1.0f) : packed;
                long fling = flingSpec.fling((FlingInput) this.second, input, 2);
                long remaining = Offset.minus(packed, flingSpec.reversed ? Offset.scale(fling, -1.0f) : fling);
                return new Offset(remaining);
            }
            case 26: {
                PointerEvent pointerEvent = (PointerEvent) invoke;
                // Stores the event in state before calling the handler, so the handler can read
                // the already-updated state.
                Equality.checkParameter(pointerEvent, "it");
                ((MutableState) this.first).set(pointerEvent);
                ((PointerHandler) this.second).invoke(pointerEvent);
                return Unit.VALUE;
            }
            case 27: {
                Equality.checkParameter((DisposableEffectScope) invoke, "$this$DisposableEffect");
                ViewSession viewSession = (ViewSession) this.first;
                View view = (View) this.second;
                Equality.checkParameter(view, "view");
                // Reference-counted: only the first session user attaches the insets listener,
                // requests insets when the view is already attached, listens for attach changes
                // and, from API 30, binds it through ViewTags. Example: two effects leave refCount
                // at 2 with one installation.
                if (viewSession.refCount == 0) {
                    WeakHashMap tags = ViewTags.tags;
                    InsetsListener insetsListener = viewSession.listener;
                    ViewInsets.attach(view, insetsListener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(insetsListener);
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewTags.bind(view, insetsListener);
                    }
                }
                // The count rises on every start, including the first, so it tracks how many
                // effects share this session.
                viewSession.refCount++;
                return new EffectHandle(viewSession, 5, view);
            }
            default: {
                MeasureScope measureScope3 = (MeasureScope) invoke;
                Equality.checkParameter(measureScope3, "$this$invoke");
                // A null second places every item once in order; a second that is not in the list
                // is still placed after all of them. Example: items a, b, c with b designated
                // place a, c, then b.
                ArrayList items = (ArrayList) this.first;
                int size = items.size();
                int index = 0;
                MeasuredItem lastItem;
                // Place every item except the designated one, which is placed last.
                while (true) {
                    lastItem = (MeasuredItem) this.second;
                    if (index >= size) {
                        break;
                    }
                    MeasuredItem item = (MeasuredItem) items.get(index);
                    if (item != lastItem) {
                        item.place(measureScope3);
                    }
                    index++;
                }
                if (lastItem != null) {
                    lastItem.place(measureScope3);
                }
                return Unit.VALUE;
            }
        }
    }
}
