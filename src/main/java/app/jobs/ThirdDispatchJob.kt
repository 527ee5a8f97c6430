package app.jobs

class ThirdDispatchJob(private val owner: BillingViewModel) {
    /**
     * Same collector type as the other sources; index 2 identifies this one.
     */
    suspend operator fun invoke() = owner.thirdStateSource.flow().collect(PermissionStateCollector(owner, 2))
}
