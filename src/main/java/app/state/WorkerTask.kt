/*
 * Wraps one captured target in a zero-argument function whose behaviour is chosen by caseIndex.
 * Each case casts the target to the type it needs, then either returns a value derived from it or
 * performs a side effect and returns Unit. Case 11 is the exception and returns null. An index
 * outside 0 to 16 treats the target as a Function0, runs it and discards its result.
 */
package app.state

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.I_2
import androidx.work.impl.utils.EnqueueRunnable
import calls.PendingCall
import com.google.android.gms.internal.measurement.J1_2
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.CoroutineScope
import androidx.sqlite.SQLiteDriver as DatabaseFactory
import androidx.work.impl.utils.IdGenerator
import java.io.File
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import androidx.work.impl.WorkContinuationImpl as JobChain
import androidx.work.impl.WorkManagerImpl as JobManager
import kotlinx.coroutines.SupervisorJob
import loading.LoadSnapshot
import app.notification2.NotificationHelper as ContextHolder
import androidx.compose.runtime.State as StateValue
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfig
import kotlin.coroutines.CoroutineContext as TaskContext
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material.ModalBottomSheetValue as SheetValue

class WorkerTask(@JvmField val caseIndex: Int, @JvmField val target: Any?): Function0<Any?>{
    override fun invoke(): Any?{return when(caseIndex) {
        0->{
            val holder = target as OwnerHolder
            I_2(holder.provide())
        }
       1->{
           (target as View).visibility = 8
           Unit
       }
        2 -> (target as Callable<*>).call()
         3->{
             (target as Runnable).run()
             Unit
         }
        // True for every sheet value except Hidden.
        4->(target as SheetState).currentValue != SheetValue.Hidden
        // ":memory:" asks the SQLite driver for a database held only in memory.
        5->(target as DatabaseFactory).open(":memory:")
        6 ->{(target as PendingCall).run{handler.handle(input)} }
       // The target context is added after the new SupervisorJob, so any Job inside it would
       // replace that supervisor in the combined context.
       7 ->{CoroutineScope(SupervisorJob() + target as TaskContext)}
        8-> target
        9-> (target as ContextHolder).context.getSystemService("notification") as NotificationManager

            10 -> {
                val img = target as ImageView
                J1_2.M(img,false)
                img.setImageDrawable(null)
                Unit
            }
        11 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
        }
        12 ->{
            // The generator is only cast; the id is a fresh random UUID string.
            target as IdGenerator
            val uuid = UUID.randomUUID()
            uuid.toString()
        }
        13 -> FrameworkSQLiteOpenHelperFactory().create(target as HelperConfig)
        // Yields null when the snapshot has no result.
        14-> ((target as StateValue<*>).value as LoadSnapshot).result?.data
        15 -> {
            // Checks the chain for cycles, writes it to the work database and schedules it.
            EnqueueRunnable.enqueue(target as JobChain)
            Unit
        }
        16->{ (target as JobManager).run {
            // Cancels every scheduled job, then reschedules the eligible work.
            rescheduleEligibleWork()
            Unit
        } }

        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    } }

}
