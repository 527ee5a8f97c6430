package di

import app.zaldevik.volumee.VolumeeApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work VolumeeApp launches on the IO dispatcher: seeds the default click actions when
 * there are none yet.
 */
class AppScopeTask(private val app: VolumeeApp) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(app: VolumeeApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(app)

    override suspend fun invoke(scope: CoroutineScope) {
        app.defaultActionsInitializer.initialize()
    }
}
