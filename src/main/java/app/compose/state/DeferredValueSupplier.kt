package app.compose.state

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.ViewModelStoreOwner
import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment
import app.zaldevik.volumee.ui.info.InfoFragment
import collection.ObjectVector
import controls.DeferredAction
import controls.DialogState
import focus.ActivityState
import focus.FocusTracker
import holders.ValueBox
import holders.ValueProvider
import input.InputViewHolder
import kotlinx.coroutines.CancellableContinuation
import locals.LocalKey
import locals.LocalManager
import menu.ExpandableState
import modifier.ModifierNode
import node.Computation
import node.LocalConsumerNode
import node.TreeNode
import observers.StateObserver
import params.Params
import params.ParamsBuilder
import runtime.CompositeKey
import runtime.GroupKeyInfo
import runtime.PendingGroups
import runtime.RecomposeScheduler
import runtime.SchedulerState
import saveable.StateRegistry
import scaling.DensityHolder
import scaling.DensityScope
import snapshot.ScopeMap
import subcompose.NodeState
import subcompose.SubcomposeState
import values.ProvidedValue
import widgets.ClickHandler
import widgets.ValueSource
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Zero-argument function whose result depends on kind; owner must have the type that branch casts
 * to, or invoke throws ClassCastException.
 */
class DeferredValueSupplier(
    private val kind: Int,
    private val owner: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The holder starts with no restored values.
            0 -> return SavedStateHolder(owner as StateRegistry, emptyMap())
            1 -> return (owner as Context).getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            2 -> return BaseInputConnection((owner as InputViewHolder).view as AndroidComposeView, false)
            3 -> return owner as ProvidedValue
            4 -> return (owner as Computation).invoke()
            5 -> {
                (owner as ClickHandler).invoke()
                return true
            }
            6 -> return (owner as ValueSource).current()
            7 -> {
                (owner as ExpandableState).run {
                    // Toggles the expanded flag, which must hold a Boolean.
                    expanded.value = !(expanded.value as Boolean)
                    return Unit
                }
            }
            8 -> {
                // Groups the pending key infos by their (possibly joined) key
                val map = HashMap<Any?, LinkedHashSet<GroupKeyInfo>>()
                val pending = owner as PendingGroups
                val size = pending.keyInfos.size
                for (i in 0 until size) {
                    val info = pending.keyInfos[i] as GroupKeyInfo
                    // With an objectKey, the map key joins key and objectKey, so infos sharing a
                    // key but differing in objectKey land in separate sets; each set keeps
                    // insertion order.
                    val key: Any = if (info.objectKey != null) {
                        CompositeKey(info.key, info.objectKey)
                    } else {
                        info.key
                    }
                    map.getOrPut(key) { LinkedHashSet() }.add(info)
                }
                return map
            }
            9 -> {
                val scheduler = owner as RecomposeScheduler
                val awaiter: CancellableContinuation<Unit>?
                synchronized(scheduler.stateLock) {
                    awaiter = scheduler.frameAwaiter()
                    // At or below ShuttingDown the awaiter would never resume, so this throws a
                    // CancellationException carrying the close cause instead of returning.
                    if ((scheduler.state.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                        val cause = scheduler.closeCause
                        val e1 = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume"
                        )
                        e1.initCause(cause)
                        throw e1
                    }
                }
                // Resumed after the lock is released, so stateLock is not held while the
                // continuation resumes; a null awaiter means nothing is waiting.
                awaiter?.resume(Unit)
                return Unit
            }
            10 -> {
                val builder = owner as ParamsBuilder
                return Params(builder.first, builder.second)
            }
            11 -> {
                return DensityScope((owner as DensityHolder).density)
            }
            12 -> return (owner as ActionNotificationsFragment)
            // Delegates to another supplier, whose result must be a ViewModelStoreOwner.
            13 -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
            14 -> {
                // Delivers every pending invalidation to its scope's change callback
                val observer = owner as StateObserver
                // Invalidated sets are drained while holding the scopeMaps lock; each set is
                // cleared only after all its callbacks have run.
                synchronized(observer.scopeMaps as ObjectVector) {
                    val maps = observer.scopeMaps as ObjectVector
                    val count = maps.size
                    if (count > 0) {
                        val content = maps.content
                        var i = 0
                        // The count > 0 check guards this do-while, whose body always runs at
                        // least once.
                        do {
                            val state = content[i] as ScopeMap
                            val set = state.invalidated
                            var n2 = 0
                            val n = set.size
                            while (n2 < n) {
                                state.onChanged.invoke(set.get(n2))
                                ++n2
                            }
                            set.clear()
                        } while (++i < count)
                    }
                }
                return Unit
            }
            15 -> return (owner as ClickActionsFragment)
            16 -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
            17 -> {
                (owner as FocusTracker).let {
                    // The inactive callback fires only while the target is active.
                    if (it.target.isActive()) {
                        it.onStateChange.invoke(ActivityState.Inactive)
                    }
                }
                return Unit
            }
            18 -> {
                // Re-sends the last hover event after a relayout
                val view = owner as AndroidComposeView
                val event = view.previousMotionEvent
                if (event != null) {
                    // Only hover move and hover enter are re-sent; a null last event or any other
                    // action does nothing.
                    when (event.actionMasked) {
                        MotionEvent.ACTION_HOVER_MOVE, MotionEvent.ACTION_HOVER_ENTER -> {
                            // The relayout time is recorded before the resend is posted.
                            view.relayoutTime = SystemClock.uptimeMillis()
                            view.post(view.resendMotionEventRunnable)
                        }
                    }
                }
                return Unit
            }
            19 -> return (owner as ViewModelStoreOwner).viewModelStore
            20 -> return (owner as () -> Any?).invoke() as ViewModelStoreOwner
            21 -> {
                (owner as DeferredAction).run {
                    // invoked is set before the action runs, so it is already true if the action
                    // throws.
                    invoked = true
                    (action as () -> Any?).invoke()
                    return Unit
                }
            }
            22 -> {
                (owner as DialogState).requested.value = true
                return Unit
            }
            23 -> return (owner as () -> Any?).invoke() as ViewModelStoreOwner
            24 -> return (owner as InfoFragment)
            25 -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
            26 -> return (owner as ValueBox).value
            27 -> return (owner as ValueProvider).compute()
            28 -> {
                // Forces every subcomposed node to recompose and remeasures the root
                val state = (owner as SubcomposeState).state()
                val iterator = state.nodeStates.entries.iterator()
                while (iterator.hasNext()) {
                    (iterator.next().value as NodeState).forceRecompose = true
                }
                val root = state.root
                // Remeasure is requested only when none is pending, so repeated calls add no
                // second request.
                if (!root.layoutDelegate.measurePending) {
                    root.requestRemeasure(false)
                }
                return Unit
            }
            else -> {
                val manager = owner as LocalManager
                // Removed, inserted and updated entries are processed in that order, and each list
                // is cleared after its pass; consumers gather in a set, so a node reached by
                // several entries updates once.
                manager.invalidated = false
                val toUpdate = HashSet<LocalConsumerNode>()
                val removed = manager.removed
                val removedCount = removed.size
                if (removedCount > 0) {
                    val content = removed.content
                    var i = 0
                    do {
                        val pair = content[i] as Pair<*, *>
                        val node = pair.first as TreeNode
                        val key = pair.second as LocalKey
                        // A removed entry invalidates only while its node is still placed,
                        // starting from the head of the node's modifier chain.
                        if (node.isPlaced()) {
                            LocalManager.invalidateConsumers(node.nodes.head as ModifierNode, key, toUpdate)
                        }
                    } while (++i < removedCount)
                }
                removed.clear()
                val inserted = manager.inserted
                val insertedCount = inserted.size
                if (insertedCount > 0) {
                    val content = inserted.content
                    var i = 0
                    do {
                        val pair = content[i] as Pair<*, *>
                        val node = pair.first as LocalConsumerNode
                        val key = pair.second as LocalKey
                        // Consumers that are no longer attached are skipped.
                        if (node.isAttached) {
                            LocalManager.invalidateConsumers(node, key, toUpdate)
                        }
                    } while (++i < insertedCount)
                }
                inserted.clear()
                val updated = manager.updated
                val updatedCount = updated.size
                if (updatedCount > 0) {
                    val content = updated.content
                    var i = 0
                    do {
                        val pair = content[i] as Pair<*, *>
                        val node = pair.first as LocalConsumerNode
                        val key = pair.second as LocalKey
                        if (node.isAttached) {
                            LocalManager.invalidateConsumers(node, key, toUpdate)
                        }
                    } while (++i < updatedCount)
                }
                updated.clear()
                // Locals are updated only after all three lists have been processed.
                for (node in toUpdate) {
                    node.updateLocals()
                }
                return Unit
            }
        }
    }
}
