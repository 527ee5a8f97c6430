/*
 * Follows the device's default network for a StateTracker: getInitialState reads the active
 * network once, startTracking registers networkCallback with ConnectivityManager, and stopTracking
 * unregisters it. IllegalArgumentException and SecurityException from either call are caught, so a
 * failed register or unregister does not throw and leaves tracking as it was.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.executor.TaskExecutor
import app.logging.Logger
import app.network.callback.MonitorNetworkCallback

class DefaultNetworkMonitor(context: Context, taskExecutor: TaskExecutor) :
    StateTracker(context, taskExecutor) {
    val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager
    /**
     * One callback instance is kept so that unregisterNetworkCallback receives the same object
     * that registerDefaultNetworkCallback was given.
     */
    val networkCallback = MonitorNetworkCallback(this)

    public override fun getInitialState(): NetworkState {
        return NetworkStateTrackerTag.getActiveNetworkState(connectivityManager)
    }

    public override fun startTracking() {
        try {
            Logger.get()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get()
        } catch (e: SecurityException) {
            Logger.get()
        }
    }

    public override fun stopTracking() {
        try {
            Logger.get()
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get()
        } catch (e: SecurityException) {
            Logger.get()
        }
    }
}
