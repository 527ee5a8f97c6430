package app.ui.anim

import android.view.View
import app.broadcast.ViewAnimations
import kotlinx.coroutines.delay

suspend fun viewRefreshLoop(view: View) {
    // Loops until the caller's coroutine is cancelled; the first shake comes after 3 s.
    while (true) {
        delay(3000L)
        ViewAnimations.shake(view)
    }
}
