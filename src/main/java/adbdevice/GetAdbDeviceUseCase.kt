package adbdevice

import app.zaldevik.volumee.adb.AdbCommandExecutor
import kotlinx.coroutines.flow.Flow
import usecase.Closeable

/**
 * The device's wireless-debugging (ADB) endpoint as the executor discovers it: [device] is its
 * port, null while none is known.
 */
class GetAdbDeviceUseCase(private val executor: AdbCommandExecutor) : Closeable<Int?> {

    val device: Flow<Int?> = executor.port

    /** Ends the executor's discovery and its command work. */
    override fun close() {
        executor.stopDiscovery()
    }
}
