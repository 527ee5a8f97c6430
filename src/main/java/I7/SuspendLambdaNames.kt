@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package I7

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The names the code's Kotlin suspend lambdas (subclasses of [i]) use for Kotlin's own members:
 * their invoke is written q, and their state machines call Flow.collect with their own
 * continuation as b.
 */

/** Kotlin's Function2 as the suspend lambdas implement it: invoke hands on to q. */
interface LambdaFunction2<P1, P2, R> : (P1, P2) -> R {
    fun q(p1: P1, p2: P2): R

    override fun invoke(p1: P1, p2: P2): R = q(p1, p2)
}

/**
 * collect(collector) run as a state machine step: returns COROUTINE_SUSPENDED when the collection
 * suspends (continuation is resumed when it ends), else its result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.b(collector: FlowCollector<T>, continuation: Continuation<*>): Any? {
    val collection: suspend () -> Any? = { collect(collector) }
    return collection.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/**
 * [i] for the Kotlin subclasses, which can't see Java's invokeSuspend(Object) as the override of
 * invokeSuspend(Result): create hands on to b (completion first) and invokeSuspend to f, with the
 * result as the raw value the state machines check with throwOnFailure.
 */
abstract class KotlinSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun b(completion: Continuation<*>, value: Any?): Continuation<Unit>

    abstract fun f(result: Any?): Any?

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = b(completion, value)

    final override fun invokeSuspend(result: Result<Any?>): Any? = f(result.value)
}
