package support

import app.compose.state.FlowCollectorAdapter
import app.zaldevik.volumee.services.MyNotificationListener
import kotlinx.coroutines.CoroutineScope

// Collects the listener's notification signal for as long as the launching scope lives
fun notificationSignalJob(listener: MyNotificationListener): suspend CoroutineScope.() -> Unit = {
    listener.notificationSignal.collect(FlowCollectorAdapter(4, listener))
}
