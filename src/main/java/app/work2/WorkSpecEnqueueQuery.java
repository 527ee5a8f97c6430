/*
 * Implements one function object whose invoke runs one of three unrelated bodies, chosen by kind,
 * all driven by the single long passed to the constructor. Kind 0 stores that long on the argument
 * under KeyNames.ENQUEUE_TIME. Kind 1 fills the argument's fields with a duration derived from the
 * long and ten evenly spaced keyframes. Any other kind treats the argument as a SQLiteConnection
 * and returns every WorkSpec row whose last_enqueue_time is at or after the long. The argument's
 * runtime type must match the kind, because each branch casts it without checking.
 */
package app.work2;

import kotlin.collections.CollectionsKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.play_billing.i;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u.B_2;
import u.C;
import u.r_2;
import u.w_2;

import y.s_2;

// Bodies of three different lambdas, selected by kind.
public final class WorkSpecEnqueueQuery implements Function1 {
    /**
     * Branch selector: 0 and 1 pick the first two bodies, and every other value, negative ones
     * included, falls through to the database query.
     */
    public final int kind;
    /**
     * The one input shared by all branches: the value written in kind 0, the source of the
     * duration in kind 1, and the lower bound bound into the query otherwise.
     */
    public final long getEnqueueTime;

    public WorkSpecEnqueueQuery(int kind, long enqueueTime) {
        this.kind = kind;
        this.getEnqueueTime = enqueueTime;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 returns null rather than Unit.INSTANCE, unlike kind 1.
            case 0:
                ((u1.b_2) obj).d(KeyNames.ENQUEUE_TIME, Long.valueOf(this.getEnqueueTime));
                return null;
            case 1:
                C keyframesSpec = (C) obj;
                r_2 easing = w_2.b;
                // The int-truncated value that a8.a_2.d returns for the stored long becomes field
                // a and is also the total that the keyframe times below divide up.
                keyframesSpec.a = (int) a8.a_2.d(this.getEnqueueTime);
                // Decaying oscillation, spread evenly over the duration.
                List values = CollectionsKt.listOf(new Float[] {Float.valueOf(0.0f), Float.valueOf(25.0f), Float.valueOf(-25.0f), Float.valueOf(25.0f), Float.valueOf(-25.0f), Float.valueOf(15.0f), Float.valueOf(-15.0f), Float.valueOf(6.0f), Float.valueOf(-6.0f), Float.valueOf(0.0f)});
                Iterator iterator = values.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The index starts at 0 and only grows by one per element, so with these ten
                    // values it stays within 0 to 9 and this branch is not taken.
                    if (index < 0) {
                        C1_2.d0();
                        throw null;
                    }
                    float floatValue = ((Number) next).floatValue();
                    // Integer division happens before the multiply. A total of 1000 gives a step
                    // of 100 and times 0, 100 up to 900, while 999 gives a step of 99 and a last
                    // time of 891. The final value is never placed at the full total, and any
                    // total below 10 puts every keyframe at time 0.
                    int time = (((int) a8.a_2.d(this.getEnqueueTime)) / values.size()) * index;
                    B_2 keyframe = new B_2(Float.valueOf(floatValue));
                    // Entries are keyed by their computed time, so when the step is 0 all ten puts
                    // share the key 0.
                    keyframesSpec.b.put(Integer.valueOf(time), keyframe);
                    // Setting the easing after the put still takes effect, because field b holds a
                    // reference to this same keyframe object.
                    keyframe.b = easing;
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            default:
                SQLiteConnection sqlConnection = (SQLiteConnection) obj;
                // Returns rows in the numeric states 2, 3 or 5 that were enqueued no earlier than
                // the stored long, newest first, so callers get them sorted by last_enqueue_time
                // descending.
                SQLiteStatement sqlStatement = sqlConnection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                // The finally block closes the statement whether the loop finishes or a read or
                // conversion throws. The connection is left open for the caller.
                try {
                    // SQLite parameters are 1-based, so index 1 is the single placeholder in the
                    // WHERE clause.
                    sqlStatement.bindLong(1, this.getEnqueueTime);
                    // Column positions are looked up by name once, before any row is read. The
                    // mapping below therefore does not depend on the column order that SELECT *
                    // produces.
                    int idColumn = i.t(sqlStatement, "id");
                    int stateColumn = i.t(sqlStatement, "state");
                    int workerClassNameColumn = i.t(sqlStatement, "worker_class_name");
                    int inputMergerClassNameColumn = i.t(sqlStatement, "input_merger_class_name");
                    int inputColumn = i.t(sqlStatement, "input");
                    int outputColumn = i.t(sqlStatement, "output");
                    int initialDelayColumn = i.t(sqlStatement, "initial_delay");
                    int intervalDurationColumn = i.t(sqlStatement, "interval_duration");
                    int flexDurationColumn = i.t(sqlStatement, "flex_duration");
                    int runAttemptCountColumn = i.t(sqlStatement, "run_attempt_count");
                    int backoffPolicyColumn = i.t(sqlStatement, "backoff_policy");
                    int backoffDelayDurationColumn = i.t(sqlStatement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = i.t(sqlStatement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = i.t(sqlStatement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = i.t(sqlStatement, "schedule_requested_at");
                    int runInForegroundColumn = i.t(sqlStatement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = i.t(sqlStatement, "out_of_quota_policy");
                    int periodCountColumn = i.t(sqlStatement, "period_count");
                    int generationColumn = i.t(sqlStatement, "generation");
                    int nextScheduleTimeOverrideColumn = i.t(sqlStatement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = i.t(sqlStatement, "next_schedule_time_override_generation");
                    int stopReasonColumn = i.t(sqlStatement, "stop_reason");
                    int traceTagColumn = i.t(sqlStatement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = i.t(sqlStatement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = i.t(sqlStatement, "required_network_type");
                    int requiredNetworkRequestColumn = i.t(sqlStatement, "required_network_request");
                    int requiresChargingColumn = i.t(sqlStatement, "requires_charging");
                    int requiresDeviceIdleColumn = i.t(sqlStatement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = i.t(sqlStatement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = i.t(sqlStatement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = i.t(sqlStatement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = i.t(sqlStatement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = i.t(sqlStatement, "content_uri_triggers");
                    // Stays empty, and is returned as such, when no row matches.
                    ArrayList arrayList = new ArrayList();
                    // Each step advances to the next result row, and the getters below read from
                    // that row only.
                    while (sqlStatement.step()) {
                        String id = sqlStatement.getText(idColumn);
                        // Integer columns holding enum codes are turned into WorkInfo.State,
                        // BackoffPolicy, OutOfQuotaPolicy and NetworkType through helpers on i.
                        WorkInfo.State state = i.z((int) sqlStatement.getLong(stateColumn));
                        String workerClassName = sqlStatement.getText(workerClassNameColumn);
                        String inputMergerClassName = sqlStatement.getText(inputMergerClassNameColumn);
                        byte[] blob = sqlStatement.getBlob(inputColumn);
                        Data emptyData = Data.EMPTY;
                        // Input and output are stored as blobs and turned back into Data objects
                        // by s_2.m.
                        Data input = s_2.m(blob);
                        Data output = s_2.m(sqlStatement.getBlob(outputColumn));
                        long initialDelay = sqlStatement.getLong(initialDelayColumn);
                        long intervalDuration = sqlStatement.getLong(intervalDurationColumn);
                        long flexDuration = sqlStatement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) sqlStatement.getLong(runAttemptCountColumn);
                        BackoffPolicy backoffPolicy = i.w((int) sqlStatement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = sqlStatement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = sqlStatement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = sqlStatement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = sqlStatement.getLong(scheduleRequestedAtColumn);
                        // Boolean flags are stored as integers, and any nonzero value reads as
                        // true.
                        boolean runInForeground = ((int) sqlStatement.getLong(runInForegroundColumn)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = i.y((int) sqlStatement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) sqlStatement.getLong(periodCountColumn);
                        int generation = (int) sqlStatement.getLong(generationColumn);
                        long nextScheduleTimeOverride = sqlStatement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) sqlStatement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) sqlStatement.getLong(stopReasonColumn);
                        // trace_tag is the only text column tested with isNull first, so a SQL
                        // NULL becomes a Java null.
                        String traceTag = sqlStatement.isNull(traceTagColumn) ? null : sqlStatement.getText(traceTagColumn);
                        // Produces three possible results: null when the column is NULL, otherwise
                        // true for nonzero and false for zero.
                        Number backoffOnSystemInterruptionsValue = sqlStatement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) sqlStatement.getLong(backoffOnSystemInterruptionsColumn));
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue == null ? null : Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0);
                        NetworkType networkType = i.x((int) sqlStatement.getLong(requiredNetworkTypeColumn));
                        // Constraints are assembled inline from the required_* and trigger
                        // columns, with the blob-encoded network request and content URI triggers
                        // converted by i.L and i.i.
                        WorkSpec workSpec = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new Constraints(i.L(sqlStatement.getBlob(requiredNetworkRequestColumn)), networkType, ((int) sqlStatement.getLong(requiresChargingColumn)) != 0, ((int) sqlStatement.getLong(requiresDeviceIdleColumn)) != 0, ((int) sqlStatement.getLong(requiresBatteryNotLowColumn)) != 0, ((int) sqlStatement.getLong(requiresStorageNotLowColumn)) != 0, sqlStatement.getLong(triggerContentUpdateDelayColumn), sqlStatement.getLong(triggerMaxContentDelayColumn), i.i(sqlStatement.getBlob(contentUriTriggersColumn))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                        arrayList.add(workSpec);
                    }
                    // The list keeps the query's descending last_enqueue_time order, since rows
                    // are appended in the order they are stepped.
                    return arrayList;
                } finally {
                    sqlStatement.close();
                }
        }
    }
}
