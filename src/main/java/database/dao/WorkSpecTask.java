/*
 * Runs one of two database tasks on the connection passed to invoke, chosen by kind and driven by
 * argument. Kind 0 deletes the clickActions row whose id equals argument and returns the int that
 * u_2.w gives for the connection afterwards. Any other kind selects workspec rows with state 0 and
 * schedule_requested_at -1 in ascending last_enqueue_time, capped by how far argument exceeds a
 * count of other workspec rows, and maps each row into a v2.n_2 that carries an n2.f_2 built from
 * its constraint columns. In both branches the statement is closed in finally, so it is released
 * even when a step or read throws.
 */
package database.dao;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import n2.G_2;
import n2.I_2;
import n2.z_2;

import app.sync.u_2;

import y.s_2;

public final class WorkSpecTask implements Q7.c_2 {
    /**
     * 0 selects the delete; any other value selects the workspec read.
     */
    public final int kind;
    /**
     * The row id for the delete, or the number bound into the LIMIT subquery for the read.
     */
    public final int argument;
    
    /**
     * argument comes first and kind second, so callers must not swap the two ints.
     */
    public WorkSpecTask (final int argument, final int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object param) {
        int argument = this.argument;
        switch (this.kind) {
            case 0: {
                c2.a_2 connection = (c2.a_2) param;
                c2.c_2 statement = connection.J(("DELETE FROM clickActions WHERE id = ?"));
                int deletedRows;

                try {
                    // Bound at placeholder 1 as a long; the delete has no other parameter.
                    statement.bindLong(1, (long) argument);
                    statement.D();
                    // Read after the statement has run, from the connection, before the statement
                    // is closed.
                    deletedRows = u_2.w(connection);
                } finally {
                    statement.close();
                }

                return deletedRows;
            }
            default: {
                c2.a_2 connection = (c2.a_2) param;
                R7.j_2.f(connection, "_connection");
                // The LIMIT is MAX(? - COUNT(*), 0), where COUNT(*) counts workspec rows whose
                // schedule_requested_at is not -1, whose content_uri_triggers is empty and whose
                // state is not 2, 3 or 5. With argument 20 and 5 such rows the limit is 15; with
                // 20 or more such rows it is 0 and no rows come back. MAX stops a negative
                // difference from reaching LIMIT, where SQLite would treat it as no limit at all.
                c2.c_2 statement = connection.J(("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))"));
                ArrayList<v2.n_2> workSpecs;

                try {
                    // The only placeholder is inside the LIMIT subquery, and it is bound before
                    // any step.
                    statement.bindLong(1, (long) argument);
                    // Each column index comes once from i.t with the column's name and is reused
                    // for every row in the loop.
                    int idColumn = com.google.android.gms.internal.play_billing.i.t(statement, "id");
                    int stateColumn = com.google.android.gms.internal.play_billing.i.t(statement, "state");
                    int workerClassNameColumn = com.google.android.gms.internal.play_billing.i.t(statement, "worker_class_name");
                    int inputMergerClassNameColumn = com.google.android.gms.internal.play_billing.i.t(statement, "input_merger_class_name");
                    int inputColumn = com.google.android.gms.internal.play_billing.i.t(statement, "input");
                    int outputColumn = com.google.android.gms.internal.play_billing.i.t(statement, "output");
                    int initialDelayColumn = com.google.android.gms.internal.play_billing.i.t(statement, "initial_delay");
                    int intervalDurationColumn = com.google.android.gms.internal.play_billing.i.t(statement, "interval_duration");
                    int flexDurationColumn = com.google.android.gms.internal.play_billing.i.t(statement, "flex_duration");
                    int runAttemptCountColumn = com.google.android.gms.internal.play_billing.i.t(statement, "run_attempt_count");
                    int backoffPolicyColumn = com.google.android.gms.internal.play_billing.i.t(statement, "backoff_policy");
                    int backoffDelayDurationColumn = com.google.android.gms.internal.play_billing.i.t(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = com.google.android.gms.internal.play_billing.i.t(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = com.google.android.gms.internal.play_billing.i.t(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = com.google.android.gms.internal.play_billing.i.t(statement, "schedule_requested_at");
                    int runInForegroundColumn = com.google.android.gms.internal.play_billing.i.t(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = com.google.android.gms.internal.play_billing.i.t(statement, "out_of_quota_policy");
                    int periodCountColumn = com.google.android.gms.internal.play_billing.i.t(statement, "period_count");
                    int generationColumn = com.google.android.gms.internal.play_billing.i.t(statement, "generation");
                    int nextScheduleTimeOverrideColumn = com.google.android.gms.internal.play_billing.i.t(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = com.google.android.gms.internal.play_billing.i.t(statement,
                        "next_schedule_time_override_generation");
                    int stopReasonColumn = com.google.android.gms.internal.play_billing.i.t(statement, "stop_reason");
                    int traceTagColumn = com.google.android.gms.internal.play_billing.i.t(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = com.google.android.gms.internal.play_billing.i.t(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = com.google.android.gms.internal.play_billing.i.t(statement, "required_network_type");
                    int requiredNetworkRequestColumn = com.google.android.gms.internal.play_billing.i.t(statement, "required_network_request");
                    int requiresChargingColumn = com.google.android.gms.internal.play_billing.i.t(statement, "requires_charging");
                    int requiresDeviceIdleColumn = com.google.android.gms.internal.play_billing.i.t(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = com.google.android.gms.internal.play_billing.i.t(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = com.google.android.gms.internal.play_billing.i.t(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = com.google.android.gms.internal.play_billing.i.t(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = com.google.android.gms.internal.play_billing.i.t(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = com.google.android.gms.internal.play_billing.i.t(statement, "content_uri_triggers");
                    // Built after the index lookups; a query with no rows leaves it empty rather
                    // than null.
                    workSpecs = new ArrayList<>();

                    // One v2.n_2 is built per row, in the order the query returns them.
                    while (statement.D()) {
                        String id = statement.f(idColumn);
                        // The stored state code is narrowed to int before i.z; backoff policy,
                        // out-of-quota policy and network type follow the same pattern with i.w,
                        // i.y and i.x.
                        I_2 state = com.google.android.gms.internal.play_billing.i.z(
                            (int) statement.getLong(stateColumn));
                        String workerClassName = statement.f(workerClassNameColumn);
                        String inputMergerClassName = statement.f(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        n2.j_2 emptyData = n2.j_2.b;
                        // The input and output blobs both pass through s_2.m.
                        n2.j_2 input = s_2.m(inputBlob);
                        n2.j_2 output = s_2.m(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        // Columns read as long and cast to int keep only their low 32 bits; run
                        // attempt count, period count, generation, override generation and stop
                        // reason are all read this way.
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        n2.a_2 backoffPolicy = com.google.android.gms.internal.play_billing.i.w(
                            (int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        boolean runInForeground;
                        // Any nonzero value after narrowing to int means true; the four requires_*
                        // flags below use the same rule.
                        if (((int) statement.getLong(runInForegroundColumn)) != 0) {
                            runInForeground = true;
                        } else {
                            runInForeground = false;
                        }

                        G_2 outOfQuotaPolicy = com.google.android.gms.internal.play_billing.i
                            .y(
                            (int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        String traceTag;
                        // trace_tag is one of two columns checked for NULL; a NULL stays null
                        // instead of being read as text.
                        if (statement.isNull(traceTagColumn)) {
                            traceTag = null;
                        } else {
                            traceTag = statement.f(traceTagColumn);
                        }

                        final Number backoffOnSystemInterruptionsValue;
                        // This column has three outcomes: NULL stays null, 0 becomes FALSE and any
                        // other value becomes TRUE, so a stored 1 gives TRUE.
                        if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                            backoffOnSystemInterruptionsValue = null;
                        } else {
                            backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                        }

                        Boolean backoffOnSystemInterruptions;
                        if (backoffOnSystemInterruptionsValue == null) {
                            backoffOnSystemInterruptions = null;
                        } else {
                            backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue.intValue() != 0;
                        }

                        z_2 requiredNetworkType = com.google.android.gms.internal.play_billing.i
                            .x(
                            (int) statement.getLong(requiredNetworkTypeColumn));
                        // The network request blob goes through i.L, separately from the integer
                        // network type.
                        w2.e_2 requiredNetworkRequest = com.google.android.gms.internal.play_billing.i
                            .L(
                            statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging;
                        if (((int) statement.getLong(requiresChargingColumn)) != 0) {
                            requiresCharging = true;
                        } else {
                            requiresCharging = false;
                        }

                        boolean requiresDeviceIdle;
                        if (((int) statement.getLong(requiresDeviceIdleColumn)) != 0) {
                            requiresDeviceIdle = true;
                        } else {
                            requiresDeviceIdle = false;
                        }

                        boolean requiresBatteryNotLow;
                        if (((int) statement.getLong(requiresBatteryNotLowColumn)) != 0) {
                            requiresBatteryNotLow = true;
                        } else {
                            requiresBatteryNotLow = false;
                        }

                        boolean requiresStorageNotLow;
                        if (((int) statement.getLong(requiresStorageNotLowColumn)) != 0) {
                            requiresStorageNotLow = true;
                        } else {
                            requiresStorageNotLow = false;
                        }

                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        // The content URI triggers blob goes through i.i into a LinkedHashSet.
                        LinkedHashSet contentUriTriggers = com.google.android.gms.internal.play_billing.i
                            .i(
                            statement.getBlob(contentUriTriggersColumn));
                        // The nine constraint values go in this order; requiredNetworkRequest
                        // comes before requiredNetworkType, the reverse of their column order.
                        n2.f_2 constraints = new n2.f_2(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                            requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                            triggerMaxContentDelay, contentUriTriggers);
                        // Twenty-five arguments in a fixed order: constraints come after
                        // flexDuration and before runAttemptCount, and traceTag and
                        // backoffOnSystemInterruptions, the two nullable values, come last.
                        workSpecs.add(
                            new v2.n_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                } finally {
                    statement.close();
                }

                // The list keeps the ascending last_enqueue_time order of the query.
                return workSpecs;
            }
        }
    }
}
