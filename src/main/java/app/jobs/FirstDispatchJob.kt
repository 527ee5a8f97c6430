/*
 * Collects the view model's click source as a flow and hands each value to a
 * PermissionStateCollector tagged 0. Sibling jobs use tags 1 to 3.
 */
package app.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FirstDispatchJob(private val owner: ActionNotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(owner: ActionNotificationsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = (owner.clickSource.asFlow() as Flow<*>).collect(PermissionStateCollector(owner, 0))
}
