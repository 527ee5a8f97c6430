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
import androidx.work.impl.WorkDatabase
import calls.PendingCall
import com.google.android.gms.internal.measurement.J1_2
import common.CommonFunctions
import contexts.ContextMath
import db.DatabaseFactory
import ids.IdGenerator
import java.io.File
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable
import jobs.JobChain
import jobs.JobManager
import jobs.JobSchedulers
import jobutil.ChainChecks
import jobutil.ChainWriter
import loading.LoadSnapshot
import misc.IndexedAction
import notifications.ContextHolder
import runtime.StateValue
import scheduling.SchedulerAccess
import scheduling.SchedulerJobs
import specs.SpecAction
import sqlite.HelperConfig
import sqlite.OpenHelper
import tasks.TaskContext
import tasks.TaskLaunch
import widgets.SheetState
import widgets.SheetValue

/**
 * Each caseIndex selects one no-argument action on target. Some cases return the action's value
 * and others return Unit or null.
 */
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
        4->(target as SheetState).currentValue.value != SheetValue.Hidden
        // ":memory:" opens an SQLite database that lives only in memory.
        5->(target as DatabaseFactory).open(":memory:")
        6 ->{(target as PendingCall).run{handler.handle(input)} }
       7 ->{TaskLaunch.scopeOf(ContextMath.combine(TaskLaunch.newJob(), target as TaskContext))}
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
            target as IdGenerator
            // target is not used; every call returns a new random UUID string.
            val uuid = UUID.randomUUID()
            uuid.toString()
        }
        13 -> {
            val config = target as HelperConfig
            val helper: SQLiteOpenHelper
            // Only a named database with useNoBackupDirectory set goes into noBackupFilesDir.
            // Otherwise the name is passed unchanged.
            if (config.name != null && config.useNoBackupDirectory) {
                val noBackupFilesDir = config.context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, config.name).absolutePath
                helper = OpenHelper(config.context, absolutePath, IndexedAction(17), config.callback, config.option)
            } else {
                helper = OpenHelper(config.context, config.name, IndexedAction(17), config.callback, config.option)
            }
            helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
            helper
        }
        14-> ((target as StateValue).value as LoadSnapshot).result?.data
        15 -> {
            val workContinuation = target as JobChain

            val idGo = HashSet<String>()
            idGo.addAll(workContinuation.ids)
            val prerequisites = JobChain.prerequisitesOf(workContinuation)
            // A cycle exists when one of this chain's ids is also among its prerequisites.
            var hasCycle = false
            for (id in idGo) {
                if (prerequisites.contains(id)) {
                    hasCycle = true
                    break
                }
            }
            if (!hasCycle) {
                idGo.removeAll(workContinuation.ids)
            }
            if (hasCycle) {
                // The check throws before anything is written to the database.
                throw IllegalStateException("WorkContinuation has cycles" + " ($workContinuation)")
            }

            val manager = workContinuation.manager
            val database: WorkDatabase = manager.database
            // Writing and checking run between b() and f(). f() runs in the finally block even
            // when writing throws, and s() is reached only when both succeed.
            database.b()
            val enqueued = try {
                ChainWriter.write(database, manager.configuration, workContinuation)
                val needsScheduling = ChainChecks.check(workContinuation)
                database.s()
                needsScheduling
            } finally {
                database.f()
            }
            // Scheduling happens only after the block has closed and the check reported true.
            if (enqueued) {
                JobSchedulers.schedule(manager.configuration, manager.database, manager.schedulers)
            }
            Unit
        }
        16->{ (target as JobManager).run {
            val context = this.context
            // From API 34 on, jobs held by SchedulerAccess are also cancelled first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                SchedulerAccess.forContext(context).cancelAll()
            }
            val systemService = context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobs = SchedulerJobs.pendingJobs(context, systemService)
            // A null or empty job list means there is nothing to cancel.
            if (jobs != null && !jobs.isEmpty()) {
                for (jobInfo in jobs) {
                    SchedulerJobs.cancelJob(systemService, jobInfo.id)
                }
            }
            val workDatabase: WorkDatabase = database
            val specStore = workDatabase.z()
            val action = SpecAction(2)
            (CommonFunctions.runQuery(specStore.database, false, true, action) as Number).toInt()
            // Rescheduling comes last, after every pending job has been cancelled and the query
            // has run.
            JobSchedulers.schedule(configuration, workDatabase, schedulers)
            Unit
        } }

        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    } }

}
