/*
 * Runs a suspend lambda that animates with a spec whose length is durationMillis. f builds a C
 * configuration, applies the WorkSpecEnqueueQuery block to it and wraps it in D_2. It then sets
 * label to 1 and passes animator, 0.0f and the spec to c_2.b. If that call suspends, the resume
 * branch returns t_2.a without calling c_2.b again.
 */
package intro2

import C6.u0_2
import C7.t_2
import G7.d_2
import H7.a_2
import I7.i
import Q7.e_2
import b8.v_2
import app.work2.WorkSpecEnqueueQuery
import u.C
import u.D_2
import u.c_2

class AnimateVolumeCoroutine(val animator: c_2, val durationMillis: Long, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    /**
     * Copies animator and durationMillis into a new instance bound to the given completion; q
     * calls this on every start, so each run gets its own label.
     */
    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return AnimateVolumeCoroutine(animator, durationMillis, completion as d_2<Any?>)
    }

    override fun f(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.R(result)
        } else {
            u0_2.R(result)
            // Build a keyframes spec whose duration is the given number of milliseconds
            val configure = WorkSpecEnqueueQuery(1, durationMillis)
            val config = C()
            configure.invoke(config)
            val animationSpec = D_2(config)
            label = 1
            if (c_2.b(animator, 0.0f, animationSpec, null, this, 12) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as AnimateVolumeCoroutine).f(t_2.a)
    }
}
