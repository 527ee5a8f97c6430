/*
 * Runs one suspending move of a pager controller's state to a fixed target offset, as a coroutine
 * body with a two-step label state machine. invoke builds a fresh instance through create, so each
 * call starts at label 0. invokeSuspend then either finishes or returns COROUTINE_SUSPENDED to be
 * resumed later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import paging.PagerController
import support.Ui
import tasks.TaskScope

class SuspendAnimationLambda(
    @JvmField val controller: PagerController,
    @JvmField val targetOffset: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(`object`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendAnimationLambda(
            controller,
            targetOffset,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is advanced before the call, so a resumption after suspending lands in
                // case 1, which only rethrows a failure and finishes with Unit.
                label = 1
                if (Ui.moveTo(
                        controller.state,
                        targetOffset,
                        this
                    ) === coroutineSuspended
                ) return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as SuspendAnimationLambda).
        invokeSuspend(Result.success(Unit))
    }
}
