/*
 * Routes each value a flow emits through one of many small behaviours, picked by the integer arity
 * given at construction. For each behaviour, receiver and other are cast to whatever that
 * behaviour needs. Most branches transform, filter or drop the value and hand the result to a
 * downstream collector held in receiver or other. Others stop collection by throwing, record
 * values in Ref holders, post a notification or start an animation. The Ref holders, tracker and
 * layer objects are shared with the caller and persist across emit calls, so the change-detection
 * branches depend on one instance seeing the values in order.
 */
package app.billing

import H.s_2
import H.x_2
import H.z_2
import I.e0_2
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import trigger.Action
import app.actions.PrimaryAction
import app.actions.SecondaryAction
import app.events.Event
import app.events.EventHandler
import app.items.Item
import app.zaldevik.volumee.ui.SplashActivity
import app.notifications.NotificationsManager
import app.options.Option
import app.parsing.ValueParser
import app.selection.Selection
import app.state.StateHolder
import app.toggle.ToggleState
import app.tracking.ActionTracker
import b8.v_2
import b8.y_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.l0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import u.w_2

/**
 * Flow collector shared by several call sites; [arity] selects the behaviour,
 * [receiver] and [other] hold the values it works with.
 */
internal class SuspendLambda(
    @JvmField val receiver: Any?,
    @JvmField val arity: Int,
    other: Any?
) : FlowCollector<Any?> {
    /**
     * Second value for the chosen branch, set in the init block; its type depends on arity: a
     * downstream collector for 11 and 12, a Ref holder for 10 and 13, and a callback for 7 and 14.
     */
    @JvmField
    val other: Any?

    internal constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 13, result)

    /**
     * Builds branch 14, where the action runs on each value before that value reaches collector.
     */
    internal constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(collector, 14, action)

    /**
     * Dispatches purely on arity; arities 0 to 14 each have a branch and any other arity falls to
     * the event-handling else branch. Casts are unchecked, so pairing an arity with the wrong
     * receiver or other fails with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (arity) {
            12 -> {
                val predicate = receiver as suspend (Any?) -> Boolean
                // Values pass while the predicate holds; the first one that fails is not
                // forwarded, and this call ends by throwing an exception built with this
                // collector.
                if (!predicate(value)) {
                    throw f8.a_2(this)
                }
                (other as FlowCollector<Any?>).emit(value)
            }
            0 -> {
                val active = value as Boolean
                val lastState = receiver as Ref.BooleanRef
                val observer = other as ProVersionObserver
                // Notify only when the pro status changes
                if (lastState.element != active) {
                    // Updated before posting so that a repeated value is ignored; starting from
                    // false, the values true, true, false give a purchased notification, nothing,
                    // then an expired notification.
                    lastState.element = active
                    if (active) {
                        val notifications = observer.notificationsManager
                        notifications.createNotificationChannel()
                        val context: Context = notifications.context
                        // Tapping either notification opens SplashActivity; both branches use
                        // request code 0.
                        val activity: PendingIntent = PendingIntent.getActivity(
                            context, 0,
                            Intent(context, SplashActivity::class.java), 67108864
                        )
                        val drawable: Drawable? = context.getDrawable(2131165527)
                        // A missing drawable leaves the large icon null rather than failing.
                        val bitmap: Bitmap? = if (drawable != null) J1_2.j(drawable) else null
                        val builder = NotificationCompat.Builder(context, "MaintenanceChannel")
                        builder.setSmallIcon(2131165408)
                        builder.setLargeIcon(bitmap)
                        builder.setContentTitle(context.getString(2131886468))
                        builder.setContentText(context.getString(2131886467))
                        builder.setContentIntent(activity)
                        val style = NotificationCompat.BigTextStyle()
                        style.bigText(context.getString(2131886467))
                        builder.setStyle(style)
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                        builder.setShowWhen(true)
                        builder.setAutoCancel(true)
                        val notification: Notification = builder.build()
                        // Both branches post under id 9848, so a newer status notification
                        // replaces the older one instead of stacking.
                        notifications.notificationManager().notify(9848, notification)
                        notifications.analytics.logEvent("show_pro_purchased_notification", null)
                    } else {
                        val notifications = observer.notificationsManager
                        notifications.createNotificationChannel()
                        val context: Context = notifications.context
                        val activity: PendingIntent = PendingIntent.getActivity(
                            context, 0,
                            Intent(context, SplashActivity::class.java), 67108864
                        )
                        val drawable: Drawable? = context.getDrawable(2131165536)
                        val bitmap: Bitmap? = if (drawable != null) J1_2.j(drawable) else null
                        val builder = NotificationCompat.Builder(context, "MaintenanceChannel")
                        builder.setSmallIcon(2131165408)
                        builder.setLargeIcon(bitmap)
                        builder.setContentTitle(context.getString(2131886464))
                        builder.setContentText(context.getString(2131886463))
                        builder.setContentIntent(activity)
                        val style = NotificationCompat.BigTextStyle()
                        style.bigText(context.getString(2131886463))
                        builder.setStyle(style)
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                        builder.setShowWhen(true)
                        builder.setAutoCancel(true)
                        val notification: Notification = builder.build()
                        notifications.notificationManager().notify(9848, notification)
                        notifications.analytics.logEvent("show_pro_expired_notification", null)
                    }
                }
                // Runs for every value, changed or not, so pro_version_active is written as the
                // text true or false on each emission.
                val analytics = observer.analytics
                val flag = active.toString()
                val measurement: l0_2 = analytics.firebaseAnalytics.a
                measurement.a(Y_2(measurement, null, "pro_version_active", flag, false))
            }
            9 -> {
                val key = value as String
                val allowed = other as Set<*>?
                // A missing set lets every key through
                val result = if (allowed == null || allowed.contains(key)) key else null
                (receiver as FlowCollector<Any?>).emit(result)
            }
            8 -> {
                // The incoming value is ignored; each emission runs a fresh check and forwards its
                // result.
                val enabled = (other as NotificationsManager).statusChecker.check()
                (receiver as FlowCollector<Any?>).emit(enabled)
            }
            7 -> {
                // The incoming value only acts as a trigger; the callback gets the state's current
                // option and is skipped while that option is null.
                val current = (receiver as e0_2<*>).value as Option?
                if (current != null) {
                    (other as (Option) -> Unit)(current)
                }
            }
            6 -> {
                val names = other as Array<String>
                val changed = value as Set<String>
                // A name is kept when Z7.l_2.l0 returns true for at least one changed entry; the
                // set holds each name once even when several entries match it.
                val matches = buildSet<String> {
                    for (name in names) {
                        for (changedName in changed) {
                            if (Z7.l_2.l0(name, changedName)) {
                                add(name)
                            }
                        }
                    }
                }
                // An empty match set emits nothing, so downstream only hears about changes that
                // touch at least one tracked name.
                val result = if (!matches.isEmpty()) matches else null
                if (result != null) {
                    (receiver as FlowCollector<Any?>).emit(result)
                }
            }
            5 -> {
                val action = value as Action
                val tracker = other as ActionTracker
                // Pass an action on only when its type differs from the last one of its kind
                if (action is PrimaryAction) {
                    // The two kinds are tracked apart: primary A, secondary X, primary A forwards
                    // only the first two, because a secondary action does not reset the primary
                    // record.
                    if ((tracker.lastPrimary as PrimaryAction?)?.actionType == action.actionType) {
                        return
                    }
                    tracker.lastPrimary = action
                } else if (action is SecondaryAction) {
                    if ((tracker.lastSecondary as SecondaryAction?)?.actionType == action.actionType) {
                        return
                    }
                    tracker.lastSecondary = action
                } else {
                    // Any Action that is neither kind is rejected with an exception.
                    throw NoWhenBranchMatchedException()
                }
                (receiver as FlowCollector<Any?>).emit(value)
            }
            4 -> {
                val text = value as String
                val parsed = (other as ValueParser).parse(text)
                (receiver as FlowCollector<Any?>).emit(parsed)
            }
            3 -> {
                val enabled = value as Boolean
                // The flag is inverted, so true yields ToggleState(false).
                val state = ToggleState(!enabled)
                (receiver as FlowCollector<Any?>).emit(state)
            }
            2 -> {
                val interaction = value as x.k_2
                val instance = receiver as s_2
                val scope = other as v_2
                // Three interaction types go to the instance's own methods and never touch the
                // layer list below.
                if (interaction is x.n_2) {
                    instance.n(interaction, scope)
                } else if (interaction is x.o_2) {
                    instance.w(interaction.a)
                } else if (interaction is x.m_2) {
                    instance.w(interaction.a)
                } else {
                    // Other interactions update the list of active ones and animate the layer alpha
                    val layer = instance.e as z_2
                    val isHover = interaction is x.h
                    val interactions = layer.d as ArrayList<x.k_2>
                    // Adding types push the interaction itself, removing types remove the entry
                    // their a field points to, and any other type returns without animating.
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is x.i) {
                        interactions.remove(interaction.a)
                    } else if (interaction is x.d_2) {
                        interactions.add(interaction)
                    } else if (interaction is x.e_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is x.b_2) {
                        interactions.add(interaction)
                    } else if (interaction is x.c_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is x.a_2) {
                        interactions.remove(interaction.a)
                    } else {
                        return
                    }
                    // Only the newest remaining entry counts; when it equals the one stored in
                    // layer.e, no animation is launched.
                    val newest = interactions.lastOrNull() as x.k_2?
                    if ((layer.e as x.k_2?) != newest) {
                        if (newest != null) {
                            val alpha = layer.b as e0_2<*>
                            // The target comes from the incoming interaction, not from newest: one
                            // of three fields of the current alpha value for the three adding
                            // types, otherwise 0.0f.
                            val targetAlpha = if (isHover) (alpha.value as H.g_2).c
                            else if (interaction is x.d_2) (alpha.value as H.g_2).b
                            else if (interaction is x.b_2) (alpha.value as H.g_2).a
                            else 0.0f
                            // The default H.t_2.a is replaced by the 45-based spec only when
                            // newest is x.d_2 or x.b_2.
                            var spec: u.Y_2 = H.t_2.a
                            if (newest !is x.h) {
                                if (newest is x.d_2) {
                                    spec = u.Y_2(45, w_2.c, 2)
                                } else if (newest is x.b_2) {
                                    spec = u.Y_2(45, w_2.c, 2)
                                }
                            }
                            y_2.w(scope, null, null, x_2(layer, targetAlpha, spec, null), 3)
                        } else {
                            val current = layer.e as x.k_2?
                            var spec: u.Y_2 = H.t_2.a
                            // The condition reduces to the previous entry being x.b_2, the only
                            // case that uses the 150-based spec; every other previous entry keeps
                            // the default.
                            if (current !is x.h && current !is x.d_2 && current is x.b_2) {
                                spec = u.Y_2(150, w_2.c, 2)
                            }
                            y_2.w(scope, null, null, H.y_2(layer, spec, null), 3)
                        }
                        // Stored after the launch so the next emission compares against this
                        // entry.
                        layer.e = newest
                    }
                }
            }
            1 -> {
                // Emits null when the list is empty or no item's id equals the selection id; with
                // duplicate ids the first match wins.
                val match = (value as List<*>).firstOrNull { (it as Item).id == (other as Selection).id }
                (receiver as FlowCollector<Any?>).emit(match)
            }
            14 -> {
                val collector = receiver as FlowCollector<Any?>
                (other as suspend (Any?) -> Unit)(value)
                // The action finishes before the value is forwarded, and an exception from it
                // keeps the value from reaching collector.
                collector.emit(value)
            }
            11 -> {
                val skipped = receiver as Ref.IntRef
                // The first value is dropped
                if (skipped.element >= 1) {
                    (other as FlowCollector<Any?>).emit(value)
                } else {
                    // With element starting at 0, the values a, b, c forward only b and c.
                    skipped.element = skipped.element + 1
                }
            }
            10 -> {
                try {
                    (receiver as FlowCollector<Any?>).emit(value)
                } catch (th: Throwable) {
                    // Remember that the failure came from downstream
                    (other as Ref.ObjectRef<Throwable?>).element = th
                    // Rethrown unchanged so the failure still reaches the upstream emitter after
                    // being recorded.
                    throw th
                }
            }
            13 -> {
                val result = other as Ref.ObjectRef<Any?>
                // The first matching value is stored in result before the throw, so a caller that
                // catches it can read the match; values that fail the predicate are dropped.
                if ((receiver as suspend (Any?) -> Boolean)(value)) {
                    result.element = value
                    throw f8.a_2(this)
                }
            }
            else -> {
                val event = value as Event
                val holder = other as StateHolder
                (receiver as EventHandler).handle(holder, event)
            }
        }
    }

    init {
        // Runs during construction, so other is set before any emit call.
        this.other = other
    }
}
