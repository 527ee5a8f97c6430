/*
 * Dispatches a two-argument function over one captured receiver and one captured argument,
 * choosing its behaviour from caseIndex in invoke. Most cases take a GroupComposer and an int of
 * changed flags and either render captured content or skip. The other cases measure, build a map
 * of provided values, launch a scroll step, track a pointer change or apply a float delta. The
 * instance may be called many times but keeps no mutable state of its own. Anything it updates
 * lives in the captured objects, such as the item's lastIndex, the LongRef or the FloatRef.
 */
package app.compose.state

import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.C1_2
import common.CommonFunctions
import composable.ComposableBlock
import drawing.FloatSpec
import drawing.Painting
import geometry.PackedOffset
import gesture.DeltaHandler
import hashmap.TrieMap
import hashmap.TrieMapBuilder
import immutable.ImmutableMapView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.MeasureHost
import layout.MeasureOutcome
import layout.NodeSlot
import metrics.PackedConstraints
import motion.ScrollStep
import motion.ScrollTarget
import pointer.PointerChange
import retain.RetainFunctions
import runtime.GroupComposer
import runtime.ProvidedEntry
import runtime.RuntimeHelpers
import saveable.HolderInit
import saveable.Registry
import saveable.RegistryLocals
import saveable.StateHolder
import scopes.BoundScope
import shapes.ShapeSpec
import support.Ui
import tasks.TaskLaunch
import text.TextBlocks
import ui.UiElement
import vector.VectorSource
import velocity.VelocityTrack
import widgets.SurfaceBox

// Each case index selects a different two-argument behaviour over the captured values.
class ComposeLambda(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val argument: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The first value is not used.
    constructor(unused: Int, caseIndex: Int, receiver: Any?, argument: Any?) : this(receiver, caseIndex, argument)

    /**
     * Each branch casts p1, p2, receiver and argument to the types that case expects, so a
     * caseIndex paired with the wrong values fails with ClassCastException. Any index outside 0 to
     * 12 falls to the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = p1 as GroupComposer
                val i3 = (p2 as Number).toInt()
                // The body is skipped only when the masked flags equal 2 and the composer allows
                // skipping. Flags 2 and 6 both mask to 2 and may skip, while flags 1 or 3 always
                // compose. Cases 2, 4, 6, 7 and 8 use the same test, inverted.
                if (i3 and 0xb == 2 && composer.isSkipping()) {
                    composer.skipRemaining()
                } else {
                    val factory = receiver as ItemContentSource
                    val items = factory.itemsProvider.invoke() as ItemList
                    val indexes = items.keyIndexes()
                    val entry = argument as ItemEntry
                    // Finds where the entry's key sits in the current list; null means the key is
                    // no longer present.
                    val itemIndex = indexes[entry.key] as Int?
                    val lastIndex = entry.lastIndex
                    val index: Int
                    // A found index is stored in lastIndex, so later lookups that miss fall back
                    // to the last known position. A key moved from 3 to 5 stores 5, and after its
                    // removal index stays 5.
                    if (itemIndex != null) {
                        lastIndex.update(itemIndex)
                        index = itemIndex
                    } else {
                        index = (lastIndex.value as Number).toInt()
                    }
                    composer.startGroup(-715770513)
                    val count = items.count()
                    val key = entry.key
                    // Content is provided only when the index is in range and the key at that
                    // index is still this entry's key. With index 5 and a count of 4, or with a
                    // different key at 5, the group stays empty.
                    if (index < count) {
                        val type = items.keyAt(index)
                        if (type == key) {
                            val content = C1_2.z(composer, -1238863364, IndexLambda(items, index, 0))
                            factory.stateHolder.provide(type, content, composer, 568)
                        }
                    }
                    composer.endGroup(false)
                    // Registered after the group closes and keyed on the entry key, whether or not
                    // content was emitted.
                    RuntimeHelpers.disposableEffect(key, EntryLambda(0, entry), composer)
                }
                Unit
            }
            1 -> {
                val scope = p1 as MeasureHost
                val constraints = (p2 as PackedConstraints).packed
                // Builds a scope from the item source and the host, then re-boxes the packed
                // constraints before calling the captured measure function. A result that is not a
                // MeasureOutcome throws ClassCastException.
                val measureScope = ItemMeasureScope(receiver as ItemContentSource, scope)
                val packedConstraints = PackedConstraints(constraints)
                (argument as Function2<Any?, Any?, Any?>).invoke(
                    measureScope,
                    packedConstraints
                ) as MeasureOutcome
            }
            2 -> {
                val composer = p1 as GroupComposer
                val i3 = (p2 as Number).toInt()
                if (i3 and 0xb != 2 || !composer.isSkipping()) {
                    composer.startGroup(15454635)
                    // Passes no keys, StateHolder.saver and HolderInit.instance. Whatever holder
                    // comes back, its parentRegistry is overwritten on every pass from the
                    // registry local, which may be null.
                    val holder = RetainFunctions.rememberSaved(
                        arrayOf<Any>(),
                        StateHolder.saver,
                        HolderInit.instance,
                        composer
                    ) as StateHolder
                    holder.parentRegistry = composer.readLocal(RegistryLocals.localRegistry) as Registry?
                    composer.endGroup(false)
                    // The holder is assigned into the host before the block renders, so the block
                    // can reach it through host.
                    val host = receiver as HolderHost
                    host.holder.assign(holder)
                    (argument as ComposableBlock).render(host, composer, 56)
                } else composer.skipRemaining()
                Unit
            }
            3 -> {
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                // Ignores the changed flags and never skips. It always draws the shape with the
                // block, using flags 49 (48 or 1).
                val col = receiver as ShapeSpec
                val boxFill = argument as ComposableBlock
                SurfaceBox.draw(col, boxFill, composer, 48 or 1)
                Unit
            }
            4 -> {
                val composer = p1 as GroupComposer
                val i3 = (p2 as Number).toInt()
                if (i3 and 0xb != 2 || !composer.isSkipping()) {
                    // Passes both captured strings and an empty array.
                    TextBlocks.show(receiver as String, argument as String, composer, arrayOf<Any>())
                } else {
                    composer.skipRemaining()
                }
                Unit
            }
            5 -> {
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                // Two outer groups wrap the loop and each entry gets its own inner group. All of
                // them are closed before the map is returned.
                composer.startGroup(935231726)
                composer.startGroup(721128344)
                // The builder starts from A1_2.k() and gets one state per entry, in array order.
                val builder = TrieMapBuilder<Any?, Any?>(A1_2.k())
                for (chunk in receiver as Array<ProvidedEntry>) {
                    composer.startGroup(680852989)
                    val local = chunk.local
                    if (!chunk.canOverride) {
                        // The parent is declared as ImmutableMapView but must be a TrieMap at
                        // runtime, or the cast on the next line throws.
                        val parentMap = argument as ImmutableMapView<*, *>
                        // Values that cannot override are only added when the parent has none.
                        if (!(parentMap as TrieMap<Any?, Any?>).containsKey(local)) {
                            builder.put(local, local.stateFor(chunk.value, composer))
                        }
                    } else {
                        // Overridable entries are put unconditionally, even when the parent
                        // already holds the same local.
                        builder.put(local, local.stateFor(chunk.value, composer))
                    }
                    composer.endGroup(false)
                }
                val providers = builder.build()
                composer.endGroup(false)
                composer.endGroup(false)
                // This case returns the built map, unlike the Unit returned by the rendering
                // cases.
                providers
            }
            6 -> {
                val composer = p1 as GroupComposer
                val i2 = (p2 as Number).toInt()
                if (i2 and 0xb != 2 || !composer.isSkipping()) {
                    // Smart-casts argument so its low and high limits can be passed straight to
                    // the block.
                    argument as FloatSpec
                    val low = argument.limits.low
                    val high = argument.limits.high
                    (receiver as ComposableBlock).renderPair(low, high, composer, 0)
                } else {
                    composer.skipRemaining()
                }
                Unit
            }
            7 -> {
                val composer = p1 as GroupComposer
                val i2 = (p2 as Number).toInt()
                if (i2 and 0xb != 2 || !composer.isSkipping()) {
                    val map = argument as Map<*, *>
                    // Hands the painting and the captured map on with flags 64 and 0.
                    Ui.content(receiver as Painting, map, composer, 64, 0)
                } else {
                    composer.skipRemaining()
                }
                Unit
            }
            8 -> {
                val composer = p1 as GroupComposer
                val i = (p2 as Number).toInt()
                if (i and 0xb != 2 || !composer.isSkipping()) {
                    val slot = receiver as NodeSlot
                    // The slot's active value decides the path. When true, content is composed
                    // inside a reusable group; when false, the group's existing content is
                    // deactivated.
                    val flags = slot.active.value as Boolean
                    composer.startReusable(flags)
                    val changed = composer.changed(flags)
                    if (flags) {
                        (argument as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Deactivation requires that no nodes have been emitted yet in this group;
                        // otherwise it reports an error and throws.
                        if (composer.nodeCount != 0) {
                            RuntimeHelpers.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // While inserting there is nothing to deactivate. When the flag is
                        // unchanged, the group is skipped as it is.
                        if (!composer.inserting) {
                            if (changed) {
                                val reader = composer.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                var group = start
                                // Walks every group from currentGroup up to currentEnd. Each slot
                                // of a group goes to the action along with its index relative to
                                // that group's first slot.
                                while (group < end) {
                                    val current = composer.reader
                                    val action = IndexLambda(composer, group, 1)
                                    val first = RuntimeHelpers.dataIndex(current.groups, group)
                                    group++
                                    val table = current.table
                                    // Each group takes five ints; the fifth holds where its data starts.
                                    val last = if (group < table.groupsSize) table.groups[group * 5 + 4] else table.slotsSize
                                    // A group's slots run from its own data index to the next
                                    // group's data start, or to slotsSize for the last group. With
                                    // data starts 10 and 14, slots 10 to 13 are passed as indexes
                                    // 0 to 3.
                                    for (index in first until last) {
                                        action.invoke(index - first, current.slots[index])
                                    }
                                }
                                // Afterwards, invalidations in the range are dropped and the
                                // reader is moved back to start and then past the end, so it
                                // finishes after the walked groups.
                                RuntimeHelpers.removeRange(composer.invalidations, start, end)
                                composer.reader.reposition(start)
                                composer.reader.skipToEnd()
                            } else composer.skipGroup()
                        }
                    }
                    // Leaving the group in which reuse started ends reuse mode, and reusingGroup
                    // is reset to -1.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipRemaining()
                }
                Unit
            }
            9 -> {
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                val element = receiver as UiElement
                val onChange = argument as Function1<Any?, Any?>
                // Does no skip check; passes 1 first, with the callback and the element.
                A1_2.c(1, composer, onChange, element)
                Unit
            }
            10 -> {
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                val input = receiver as VectorSource
                val element = argument as UiElement
                // Always renders with flags 24625, whatever the incoming flags.
                CommonFunctions.render(input, element, composer, 24625)
                Unit
            }
            11 -> {
                val f = (p1 as Number).toFloat()
                val f2 = (p2 as Number).toFloat()
                val anim = argument as ScrollTarget
                // The second float goes before the first into ScrollStep, which is started in the
                // captured scope. The case returns true whatever the step does.
                ScrollStep(anim, f2, f, null).also { TaskLaunch.start(receiver as BoundScope, null, null, it, 3) }
                true
            }
            12 -> {
                val change = p1 as PointerChange
                val offset = (p2 as PackedOffset).packed
                // The pointer change goes to the tracker and is then consumed, and its packed
                // offset is stored in the captured LongRef.
                C1_2.l(receiver as VelocityTrack, change)
                change.consume()
                (argument as Ref.LongRef).element = offset
                Unit
            }
            else -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val ref = receiver as Ref.FloatRef
                val previous = ref.element
                // Gives the handler the change since the last value and stores previous plus what
                // it returns. Previous 10 and value 25 give a delta of 15, and a handler returning
                // 12 leaves 22. p2 is only checked to be a number.
                ref.element = (argument as DeltaHandler).handle(value - previous) + previous
                Unit
            }
        }
    }
}
