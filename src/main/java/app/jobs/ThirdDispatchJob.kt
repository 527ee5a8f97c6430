package app.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ThirdDispatchJob(private val owner: ActionNotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(owner: ActionNotificationsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /**
     * Same collector type as the other sources; index 2 identifies this one.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.volumeDownAction.observe().collect(PermissionStateCollector(owner, 2))
}
