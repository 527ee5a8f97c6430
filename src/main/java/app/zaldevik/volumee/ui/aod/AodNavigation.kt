package app.zaldevik.volumee.ui.aod

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.ui.NavigationActionEvent
import app.ui.NavigationEvent
import app.ui.ShowSnackbar
import app.ui.UiEvent
import text.ResDisplayableString

/**
 * The always-on display screen's navigation (ManageAodViewModel's Navigation.X calls) as the UI
 * events the fragment's base hands on: a snackbar, an intent by action (and data), another
 * activity with its extras and shared elements.
 */
object AodNavigation {
    fun ShowSnackbar(message: ResDisplayableString): UiEvent = ShowSnackbar(message, null, 6)

    fun IntentAction(action: String, data: Uri? = null): UiEvent =
        NavigationActionEvent(action, data, null, null, 0x18)

    @Suppress("DEPRECATION")
    fun StartActivity(
        activity: Class<out Activity>,
        extras: Bundle?,
        sharedElementsParentId: Int?,
        sharedElements: Map<Int, String>,
    ): UiEvent = NavigationEvent(
        activity,
        extras?.keySet()?.associateWith { extras.get(it) },
        sharedElementsParentId,
        sharedElements,
        0x10,
    )
}
