/*
 * Stateless e_2<Int> whose a override ignores its argument and returns null; the companion keeps
 * one reusable instance.
 */
package app.zaldevik.volumee.ui

import com.airbnb.lottie.z.b_2
import com.airbnb.lottie.z.e_2

class NullResultCallback : e_2<Int> {

    companion object {
        val instance = NullResultCallback()
    }

    override fun a(result: b_2<Int>?): Void? {
        return null
    }


}
