package app.ui.anim

import android.view.View
import app.broadcast.ViewAnimations
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The launch form the dashboard starts for a row: the last argument is the unused completion. */
class ViewRefreshLoop(private val view: View) : suspend (CoroutineScope) -> Unit {
    constructor(view: View, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(view)

    override suspend fun invoke(scope: CoroutineScope) = viewRefreshLoop(view)
}

suspend fun viewRefreshLoop(view: View) {
    // Loops until the caller's coroutine is cancelled; the first shake comes after 3 s.
    while (true) {
        delay(3000L)
        ViewAnimations.shake(view)
    }
}
