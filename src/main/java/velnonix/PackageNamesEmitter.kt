package velnonix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The players the screen can offer: emits the installed media apps' package names once (music
 * apps, browsers, media-button receivers and the known players).
 */
class PackageNamesEmitter(
    private val owner: VelnoNixFlowProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(owner.applicationUtils.getMediaPackages(true))
    }
}
