package app.jobs

class SecondDispatchJob(private val owner: BillingViewModel) {
    /**
     * Same collector type as the other sources; index 1 identifies this one.
     */
    suspend operator fun invoke() = owner.secondStateSource.flow().collect(PermissionStateCollector(owner, 1))
}
