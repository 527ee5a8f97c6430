package app.mediacontrols

import analytics.Analytics
import android.os.Bundle
import trigger.Action

/** Input of ClickActionUpdater kind 0: delete [action]. */
data class RemoveClickRequest(val action: Action)

/** Input of ClickActionUpdater kind 1: insert [action], or replace the stored one with its id. */
data class AddClickRequest(val action: Action)

/** Input of ClickActionQuery kind 1: turn the click action [key] on or off ([active]). */
data class ClickActionActiveRequest(val key: Int, val active: Boolean)

// The click-actions screen's names for the same requests.
typealias FindRouteRequest = RemoveClickRequest
typealias DispatchRequest = AddClickRequest
typealias VisibilityRequest = ClickActionActiveRequest

/** Logs the event [name] with [params]. */
fun Analytics.track(name: String, params: Bundle) = logEvent(name, params)
