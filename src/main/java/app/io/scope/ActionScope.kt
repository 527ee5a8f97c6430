package app.io.scope

import app.power.ApplicationUtils
import kotlinx.coroutines.CoroutineScope
import sources.PreferenceSource

/**
 * The pro-version observer: [enabled] follows whether the pro version is active (pro.ActionScopeTask
 * feeds it from [dataSource] on [ioScope]), and each change asks [helper] to refresh the
 * quick-settings tile, which is unavailable while the flag is false.
 */
class ActionScope(
    @JvmField val ioScope: CoroutineScope,
    @JvmField val dataSource: PreferenceSource,
    @JvmField val helper: ApplicationUtils
) {
    @JvmField
    @Volatile
    var enabled: Boolean = false
}
