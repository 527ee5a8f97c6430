/*
 * Tracks focus modifiers in a tree of nodes that find their parent through a modifier local and
 * offer themselves as the parent for nodes below. Adding or removing a modifier at a node repeats
 * at every ancestor. dispatchFocusState folds a node's list into one FocusState, reports it, then
 * does the same at each ancestor.
 */
package app.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

internal class FocusNode(
    private val onFocusChanged: (FocusState) -> Unit
) : ModifierLocalProvider<FocusNode?>,
    ModifierLocalConsumer {
    private var parent: FocusNode? = null
    private val childFocusNodes = mutableVectorOf<FocusNode>()
    /**
     * Holds the modifiers of this node and all its descendants, kept in step by the add and remove
     * calls that climb the parent chain.
     */
    private val focusModifiers = mutableVectorOf<FocusModifier>()

    override val key: ProvidableModifierLocal<FocusNode?>
        get() = FocusNodeKey

    override val value: FocusNode
        get() = this

    internal fun addFocusModifier(focusModifier: FocusModifier) {
        focusModifiers += focusModifier
        parent?.addFocusModifier(focusModifier)
    }

    fun addFocusModifiers(modifiers: MutableVector<FocusModifier>) {
        focusModifiers.addAll(modifiers)
        parent?.addFocusModifiers(modifiers)
    }

    fun dispatchFocusState() {
        // Combines the states of all tracked focus modifiers into one state
        val newState = focusModifiers.run {
            // No modifiers gives Inactive, and one gives its own state. With more, the last
            // Inactive, Disabled, Captured or Active state wins. Otherwise the result is
            // Deactivated only if a Deactivated state came before any ActiveParent. Example:
            // [Deactivated, Deactivated] gives Deactivated, and [Inactive, Active] gives Active.
            when (size) {
                0 -> FocusState.Inactive
                1 -> first().focusState
                else -> {
                    var focusedState: FocusState? = null
                    var shouldDeactivate: Boolean? = null
                    forEach {
                        when (it.focusState) {
                            FocusState.Inactive,
                            FocusState.Disabled,
                            FocusState.Captured,
                            FocusState.Active -> {
                                focusedState = it.focusState
                                shouldDeactivate = false
                            }

                            FocusState.Deactivated -> if (shouldDeactivate == null) shouldDeactivate = true
                            FocusState.ActiveParent -> shouldDeactivate = false
                        }
                    }
                    focusedState
                        ?: if (shouldDeactivate == true) FocusState.Deactivated
                        else FocusState.Inactive
                }
            }
        }
        onFocusChanged(newState)
        // Parents are refreshed after children because their lists include this node's modifiers.
        parent?.dispatchFocusState()
    }

    internal fun removeFocusModifier(focusModifier: FocusModifier) {
        focusModifiers -= focusModifier
        parent?.removeFocusModifier(focusModifier)
    }

    fun removeFocusModifiers(modifiers: MutableVector<FocusModifier>) {
        focusModifiers.removeAll(modifiers)
        parent?.removeFocusModifiers(modifiers)
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            val newParent = FocusNodeKey.current
            // On a parent change, the old ancestors drop this subtree's modifiers and the new
            // ancestors gain them, so no ancestor chain keeps stale entries.
            if (newParent != parent) {
                val currentParent = parent
                val currentModifiers = focusModifiers
                if (currentParent != null) {
                    currentParent.childFocusNodes -= this@FocusNode
                    currentParent.removeFocusModifiers(currentModifiers)
                }
                parent = newParent
                if (newParent != null) {
                    newParent.childFocusNodes += this@FocusNode
                    newParent.addFocusModifiers(currentModifiers)
                }
            }
            parent = FocusNodeKey.current
        }
    }

}
