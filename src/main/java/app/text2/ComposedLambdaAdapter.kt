/*
 * One three-argument lambda class whose kind field picks one of six bodies, each casting its two
 * captured values to the types it needs. Kind 0 resolves a typeface for a span style and sets it
 * over a character range of a SpannableString. Kind 1 hands a value read from captured1 to a
 * callback. Kind 2 works with a slot writer at a captured anchor. Kinds 3, 4 and the fallback
 * compare composer.y() with the marker I.j_2.a, build and pass new objects to e0 when needed, and
 * return an object.
 */
package app.text2

import I.A_2
import I.D0_2
import I.G_2
import I.L_2
import I.X_2
import I.v0_2
import I.y0_2
import I.z_2
import U.l_2
import android.graphics.Typeface
import android.text.SpannableString
import androidx.compose.ui.platform.T_2
import j0.g_2
import k0.v_2
import k0.y_2
import kotlin.jvm.internal.Lambda
import u0.p_2
import v.Y_2
import v.b0_2
import v.w_2
import w.H_2
import z0.e_2

// kind selects which of the merged lambda bodies runs
class ComposedLambdaAdapter(private val captured0: Any?, private val kind: Int, private val captured1: Any?) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        if (kind == 0) {
            val spanStyle = arg0 as p_2
            val startIndex = (arg1 as Number).toInt()
            val endIndex = (arg2 as Number).toInt()
            // A missing weight, style or synthesis falls back to z0.k_2.i, 0 and 1 respectively.
            val weight = spanStyle.c ?: z0.k_2.i
            val fontStyle = spanStyle.d?.a ?: 0
            val synthesis = spanStyle.e?.a ?: 1
            val composer = captured1 as C0.a_2
            val resolver = composer.e as C0.b_2
            val impl = resolver.d as e_2
            val typeface = impl.b(spanStyle.f, weight, fontStyle, synthesis)
            val wrapper = C0.d_2(typeface)
            resolver.b.add(wrapper)
            val tf = wrapper.b as Typeface
            // The span is set with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Text typed
            // at either edge of startIndex..endIndex therefore does not take the typeface.
            val span = x0.b_2(tf)
            (captured0 as SpannableString).setSpan(span, startIndex, endIndex, 33)
            return Unit
        }
        if (kind == 1) {
            val inner = captured1 as z_2
            val result = inner.g
            val callback = captured0 as L_2
            callback.invoke(result)
            return Unit
        }
        if (kind == 2) {
            val writer = arg1 as y0_2
            writer.e()
            val anchor = captured1 as I.d_2
            val groupSlot = captured0 as v0_2
            // When groupSlot.m is set, A_2.v is called with a message before anything else
            // happens.
            if (groupSlot.m) {
                A_2.v("Use active SlotWriter to determine anchor location instead")
            }
            // A removed anchor throws before writer.s runs, so s is only reached with a valid
            // anchor and always sits between writer.e() and writer.j().
            if (!anchor.a()) {
                throw IllegalArgumentException("Anchor refers to a group that was removed")
            }
            writer.s(groupSlot, anchor.a)
            writer.j()
            return Unit
        }
        if (kind == 3) {
            val modifier = arg0 as l_2
            val composer = arg1 as z_2
            val flags = (arg2 as Number).toInt()
            composer.S(410346167)
            composer.S(773894976)
            composer.S(-492369756)
            var cached = composer.y()
            val entry = I.j_2.a
            // A G_2 is built only when the slot still holds the marker, such as on the first pass;
            // later passes reuse the cached one.
            if (cached == entry) {
                val scope = A_2.x(composer)
                val gen = G_2(scope)
                composer.e0(gen)
                cached = gen
            }
            composer.p(false)
            val coroutineScope = (cached as G_2).b
            composer.p(false)
            composer.S(100475956)
            // A non-null captured0 is used directly. When it is null, a j0.d_2 is created once
            // through the same marker check and reused after that.
            var effectState = captured0 as j0.d_2?
            if (effectState == null) {
                composer.S(-492369756)
                var newState = composer.y()
                if (newState == entry) {
                    newState = j0.d_2()
                    composer.e0(newState)
                }
                composer.p(false)
                effectState = newState as j0.d_2
            }
            composer.p(false)
            composer.S(1618982084)
            val enabled = captured1 as j0.a_2
            // The three e() results are joined with or, not ||, so e is called for every key on
            // every pass. A true result or an empty slot sets effectState.b to the current scope
            // and builds a new g_2; otherwise the cached g_2 is returned.
            var `invalid$iv` = composer.e(enabled)
            `invalid$iv` = composer.e(effectState) or `invalid$iv`
            `invalid$iv` = composer.e(coroutineScope) or `invalid$iv`
            var rememberCached = composer.y()
            if (`invalid$iv` || rememberCached == entry) {
                effectState.b = coroutineScope
                rememberCached = g_2(effectState, enabled)
                composer.e0(rememberCached)
            }
            composer.p(false)
            val resultNode = rememberCached as g_2
            composer.p(false)
            return resultNode
        }
        if (kind == 4) {
            val modifier = arg0 as l_2
            val composer = arg1 as z_2
            val flags = (arg2 as Number).toInt()
            composer.S(664422852)
            val density = composer.j(T_2.e) as H0.b_2
            val layoutDir = composer.j(T_2.o) as androidx.compose.ui.platform.v0_2
            composer.S(1157296644)
            val densityChanged = composer.e(density)
            var derived = composer.y()
            val entryMarker = I.j_2.a
            // Only a true e(density) or an empty slot rebuilds v_2 from layoutDir and density.
            if (densityChanged || derived == entryMarker) {
                derived = v_2(layoutDir, density)
                composer.e0(derived)
            }
            composer.p(false)
            val density2d = derived as v_2
            val spread = D0_2(2)
            val inputList = spread.a
            inputList.add(density2d)
            val extra = captured0 as Array<Any?>
            spread.a(extra)
            val extraArray = inputList.toArray(arrayOfNulls<Any>(inputList.size))
            val userSpring = captured1 as H_2
            val creator = y_2(density2d, userSpring, null)
            composer.S(-139560008)
            val trace = composer.b.f()
            val keys = extraArray.copyOf()
            composer.S(-568225417)
            // Each key in the copied array goes through composer.e. X_2(trace, creator) is passed
            // to e0 only if some key changed or the slot is empty. Either way the method returns
            // density2d, not the stored object.
            var `invalid$iv` = false
            for (key in keys) {
                `invalid$iv` = `invalid$iv` or composer.e(key)
            }
            val rememberState = composer.y()
            if (`invalid$iv` || rememberState == entryMarker) {
                composer.e0(X_2(trace, creator))
            }
            composer.p(false)
            composer.p(false)
            composer.p(false)
            return density2d
        }
        // Any kind outside 0 to 4 lands here. A null captured0 falls back to w_2.i, and a new b0_2
        // wraps animState when e(animState) is true or the slot holds the marker.
        val modifierLambda = arg0 as l_2
        val composer = arg1 as z_2
        val flags = (arg2 as Number).toInt()
        composer.S(-353972293)
        val effects = captured0 as H.e_2?
        val resolvedEffects: Y_2 = effects ?: w_2.i
        val anim = captured1 as x.l_2
        val animState = resolvedEffects.b(anim, composer)
        composer.S(1157296644)
        val came = composer.e(animState)
        var result = composer.y()
        val entryV = I.j_2.a
        if (came || result == entryV) {
            val animProxy = b0_2(animState)
            composer.e0(animProxy)
            result = animProxy
        }
        composer.p(false)
        val proxy = result as b0_2
        composer.p(false)
        return proxy
    }
}
