package usecase

import data.Clearable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ProviderModule

/**
 * One domain operation. A use case that takes no input ([inputCount] 0) overrides [initialize];
 * one that takes an input (1) overrides [execute]. [invoke] runs it on [dispatcher]; [launch]
 * starts it in the application scope, so the caller doesn't wait for it. Work started with
 * [launch] is cancelled when the use case is released (cleared, reset) with its screen.
 */
abstract class BaseUseCase(
    val dispatcher: CoroutineDispatcher,
    val applicationScope: CoroutineScope,
    val inputCount: Int,
) : Clearable, Resettable, ProviderModule<Any?> {
    private val jobs = SupervisorJob(applicationScope.coroutineContext[Job])

    open suspend fun initialize(): Any? =
        throw UnsupportedOperationException("${javaClass.name} takes an input: call execute")

    open suspend fun execute(input: Any?): Any? =
        throw UnsupportedOperationException("${javaClass.name} takes no input: call initialize")

    suspend operator fun invoke(input: Any? = null): Any? =
        withContext(dispatcher) { if (inputCount == 0) initialize() else execute(input) }

    fun launch(input: Any? = null): Job =
        applicationScope.launch(dispatcher + jobs) { invoke(input) }

    override fun release() {
        jobs.cancelChildren()
    }

    override fun clear() = release()

    override fun reset() = release()
}
