/*
 * A callable that sets the shared BooleanRef flag to true each time it is invoked.
 */
package app.zaldevik.volumee.ui

import kotlin.jvm.internal.Ref

class EnableFlagLambda(private val flagToModify: Ref.BooleanRef) : () -> Unit {

    fun markEnabled() {
        flagToModify.element = true
    }

    override fun invoke() {
        markEnabled()
    }

}
