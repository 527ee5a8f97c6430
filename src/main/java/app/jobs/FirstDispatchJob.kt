package app.jobs

import kotlinx.coroutines.flow.Flow

class FirstDispatchJob(private val owner: BillingViewModel) {
    /**
     * Index 0 tells the shared collector which of the four sources emitted.
     */
    suspend operator fun invoke() = (owner.firstStateSource.get() as Flow<*>).collect(PermissionStateCollector(owner, 0))
}
