package app.zaldevik.volumee.adb

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * STAND-IN for the app's ADB client. The ADB daemon of the device's wireless debugging is a host
 * outside this program: running shell commands on it takes the ADB protocol over TLS with a key the
 * user paired in the developer options, which no library served here provides.
 *
 * What this class does for real: while the screen is started, it finds the wireless-debugging
 * endpoint on the local network (NSD service "_adb-tls-connect._tcp") and publishes its [port];
 * it keeps the queue of [commands] the screen wants run. [runCommands] reports that the commands
 * could not be sent and leaves them queued.
 */
class AdbCommandExecutor(private val context: Context) : DefaultLifecycleObserver {

    val commands: MutableList<String> = mutableListOf()

    val port = MutableStateFlow<Int?>(null)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var discovery: NsdManager.DiscoveryListener? = null

    override fun onStart(owner: LifecycleOwner) {
        val nsd = context.getSystemService(NsdManager::class.java) ?: return
        val listener = object : NsdManager.DiscoveryListener {
            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                nsd.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                    override fun onServiceResolved(resolved: NsdServiceInfo) {
                        port.value = resolved.port
                    }

                    override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                    }
                })
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                port.value = null
            }

            override fun onDiscoveryStarted(serviceType: String) {
            }

            override fun onDiscoveryStopped(serviceType: String) {
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                discovery = null
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            }
        }
        discovery = listener
        nsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopDiscovery()
    }

    fun stopDiscovery() {
        val listener = discovery ?: return
        discovery = null
        context.getSystemService(NsdManager::class.java)?.stopServiceDiscovery(listener)
    }

    /** Stand-in: no ADB client to send [commands] to the daemon at [port]; they stay queued. */
    suspend fun runCommands(port: Int) {
        Log.w(TAG, "No ADB client: ${commands.size} command(s) for 127.0.0.1:$port stay queued")
    }

    private companion object {
        const val TAG = "AdbCommandExecutor"
        const val SERVICE_TYPE = "_adb-tls-connect._tcp"
    }
}
