package app.jobs

class FourthDispatchJob(private val owner: BillingViewModel) {
    /**
     * Same collector type as the other sources; index 3 identifies this one.
     */
    suspend operator fun invoke() = owner.fourthStateSource.flow().collect(PermissionStateCollector(owner, 3))
}
