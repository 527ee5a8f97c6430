/*
 * Runs one of twenty small callbacks, chosen by `kind`, using the `receiver` and `argument`
 * captured at construction plus the single value passed to `invoke`. The database branches take a
 * connection and either hand rows to a table's insert adapter or run a parameterised UPDATE and
 * return the number of changed rows. The other branches filter media controllers, write a
 * preference, update a slider's bubble, remove a scheduled runnable, cancel jobs or targets,
 * compute a pixel offset or post work to the main thread. Each prepared statement is closed in a
 * `finally`, and all throwables are rethrown unchecked.
 */
package database.dao;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;
import app.zaldevik.volumee.ui.fluidslider.FluidSlider;
import app.zaldevik.volumee.ui.main.MainFragment;

import app.sync.ClickActionMapper;

import app.work2.SettingsStore;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.play_billing.i;

import completion.CompletionHandler;
import completion.CompletionTarget;

import continuation.PendingContinuation;
import continuation.PendingContinuationImpl;

import database.SqlConnection;
import database.SqlStatement;

import dispatch.RunnableDispatcher;

import geometry.LayoutDensity;
import geometry.PixelOffset;

import handler.HandlerDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jobs.CancellableJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import support.MediaSessionMonitor;

import prefs.EditablePreferences;
import prefs.PreferenceKey;

import runtime.ObservedValue;

import serial.DataSerializer;

import states.CompletionState;

import tasks.ScheduledRunnable;

import update.UpdateResult;

import work.WorkData;
import work.WorkState;

import workdb.DependencyRow;
import workdb.DependencyTable;
import workdb.PreferenceRow;
import workdb.PreferenceTable;
import workdb.SystemIdRow;
import workdb.SystemIdTable;
import workdb.WorkNameRow;
import workdb.WorkNameTable;
import workdb.WorkProgressRow;
import workdb.WorkProgressTable;
import workdb.WorkTagRow;
import workdb.WorkTagTable;

// Each kind is a separate lambda body sharing this class.
public final class TaskDispatcher implements Function1 {
    /**
     * Chooses the branch in `invoke`, and any value outside 0 to 18 falls to `default`.
     */
    public final int kind;
    /**
     * The type depends on `kind`: a product id for kind 1, a bind-value list for kind 3, a row to
     * insert for the table kinds.
     */
    public final Object argument;
    public final Object receiver;

    /**
     * The parameters arrive in the order receiver, kind, argument, which differs from the order
     * the fields are declared in.
     */
    public TaskDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ProductDao dao = (ProductDao) this.receiver;
                    Product[] products = (Product[]) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    // The insert adapter's return value is passed back unchanged.
                    return ((ProductInsertAdapter) dao.insertAdapter).insert(connection, products);
                }
                case 1: {
                    String state = (String) this.receiver;
                    String id = (String) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    SqlStatement statement = connection.prepareStatement("UPDATE products SET state = ? WHERE id = ?");
                    try {
                        // A null state or id binds NULL, and because `id = NULL` never matches, a
                        // null id updates nothing and the result is 0.
                        if (state == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, state);
                        }
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, id);
                        }
                        statement.step();
                        // The count is read on the same connection right after `step()` and before
                        // the close, so it reflects this UPDATE.
                        return Integer.valueOf(ClickActionMapper.countChangedRows(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    AppDatabaseHolder dao = (AppDatabaseHolder) this.receiver;
                    SupportedPlayer[] players = (SupportedPlayer[]) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    return ((SupportedPlayerInsertAdapter) dao.insertAdapter).insert(connection, players);
                }
                case 3: {
                    String sql = (String) this.receiver;
                    List values = (List) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    // The SQL text comes from the caller. Values bind by position from 1 in list
                    // order, so ["a", null] binds 1='a' and 2=NULL, and an empty list binds
                    // nothing.
                    SqlStatement statement = connection.prepareStatement(sql);
                    try {
                        Iterator iterator = values.iterator();
                        int i = 1;
                        while (iterator.hasNext()) {
                            String str = (String) iterator.next();
                            if (str == null) {
                                statement.bindNull(i);
                            } else {
                                statement.bindString(i, str);
                            }
                            i++;
                        }
                        statement.step();
                        return Integer.valueOf(ClickActionMapper.countChangedRows(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    MediaController mediaController = (MediaController) obj;
                    Intrinsics.checkNotNullParameter(mediaController, "mediaController");
                    // On this manufacturer every controller is accepted and the list is never
                    // consulted.
                    if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                        return Boolean.TRUE;
                    }
                    ArrayList flaggedSessions = (ArrayList) this.receiver;
                    String packageName = mediaController.getPackageName();
                    // Otherwise a controller passes only when its package name appears in the
                    // captured list.
                    boolean flagged = flaggedSessions.contains(packageName);
                    if (flagged) {
                        MediaSessionMonitor mediaSessionMonitor = (MediaSessionMonitor) this.argument;
                        mediaSessionMonitor.getClass();
                        // For this one package, membership alone is not enough. The metadata title
                        // must also be non-null and non-empty, and missing metadata yields false.
                        if (Intrinsics.areEqual(mediaController.getPackageName(), "com.google.android.googlequicksearchbox")) {
                            String title = null;
                            MediaMetadata metadata = mediaController.getMetadata();
                            if (metadata != null) {
                                title = metadata.getString("android.media.metadata.TITLE");
                            }
                            flagged = (title == null || title.length() == 0) ? false : true;
                        }
                    }
                    return Boolean.valueOf(flagged);
                }
                case 5: {
                    SettingsStore store = (SettingsStore) this.receiver;
                    String value = (String) this.argument;
                    EditablePreferences updateDataStore = (EditablePreferences) obj;
                    store.getClass();
                    PreferenceKey key = SettingsStore.KEY;
                    // The key is written into the editable preferences before `storeValue`
                    // receives that same object. This branch returns null, not `Unit`.
                    updateDataStore.set(key, value);
                    store.storeValue(updateDataStore, value);
                    return null;
                }
                case 6: {
                    Integer offsetValue = (Integer) obj;
                    int intValue = offsetValue;
                    SettingsCardWithSlider card = (SettingsCardWithSlider) this.receiver;
                    ((FluidSlider) card.binding.fluidSlider).setBubbleText(String.valueOf(intValue));
                    // The shared flag is read on each call, so the listener is forwarded the value
                    // only while the flag is true and a listener is set.
                    if (((Ref.BooleanRef) this.argument).element) {
                        Function1 function1 = card.offsetValueListener;
                        if (function1 != null) {
                            function1.invoke(offsetValue);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Throwable th = (Throwable) obj;
                    HandlerDispatcher dispatcher = (HandlerDispatcher) this.receiver;
                    ScheduledRunnable unInspectedRunnable = (ScheduledRunnable) this.argument;
                    // The throwable is ignored, and the runnable is removed from the handler
                    // whether completion was normal or failed.
                    dispatcher.handler.removeCallbacks(unInspectedRunnable);
                    return Unit.INSTANCE;
                }
                case 8: {
                    Throwable th = (Throwable) obj;
                    CompletionHandler disposableHandler = (CompletionHandler) this.argument;
                    disposableHandler.getClass();
                    CompletionTarget target = (CompletionTarget) this.receiver;
                    // The target is cancelled with a null cause whatever throwable arrived, and
                    // the handler in `argument` is only null-checked.
                    target.cancel(null);
                    return Unit.INSTANCE;
                }
                case 9: {
                    Intrinsics.checkNotNullParameter((LayoutDensity) obj, "$this$offset");
                    Function0 keyX = (Function0) this.receiver;
                    // `keyX` is evaluated again on every call, so the offset follows its current
                    // value.
                    float keyXValue = ((Number) keyX.invoke()).floatValue();
                    ObservedValue totalIndicatorOffset$delegate = (ObservedValue) this.argument;
                    // `value * 2` is computed as an int, then multiplied by the float and
                    // truncated toward zero. For example, 7 and 0.3 give 14 × 0.3 = 4.2, which
                    // becomes 4. That int goes as the second argument after 0 to `e2_2.b`, and the
                    // result is wrapped in a `PixelOffset`.
                    return new PixelOffset(e2_2.b(0, (int) (((Number) totalIndicatorOffset$delegate.getValue()).intValue() * 2 * keyXValue)));
                }
                case 10: {
                    Throwable th = (Throwable) obj;
                    // Only a null throwable posts the follow-up, and a non-null throwable does
                    // nothing.
                    if (th == null) {
                        MainFragment fragment = (MainFragment) this.receiver;
                        UpdateResult installUpdateResult = (UpdateResult) this.argument;
                        // Posting to the main looper makes `RunnableDispatcher` kind 10 run later
                        // on the main thread, after this callback has returned.
                        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(fragment, 10, installUpdateResult));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    CompletionState state = (CompletionState) obj;
                    CancellableJob job = (CancellableJob) this.receiver;
                    // The job is cancelled before the continuation resumes with the state, so the
                    // resumed code never sees that job still active.
                    job.cancel(null);
                    PendingContinuation continuation = (PendingContinuation) this.argument;
                    ((PendingContinuationImpl) continuation).resume(state);
                    return Unit.INSTANCE;
                }
                case 12: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    PreferenceTable dao = (PreferenceTable) this.receiver;
                    PreferenceRow preference = (PreferenceRow) this.argument;
                    // This branch and kinds 13 to 15, 18 and `default` share one shape: a non-null
                    // check on the connection, then a single-row insert through that table's
                    // adapter, returning `Unit`.
                    dao.insertAdapter.insert(connection, preference);
                    return Unit.INSTANCE;
                }
                case 13: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    DependencyTable dao = (DependencyTable) this.receiver;
                    DependencyRow value = (DependencyRow) this.argument;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
                case 14: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SystemIdTable dao = (SystemIdTable) this.receiver;
                    SystemIdRow value = (SystemIdRow) this.argument;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
                case 15: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    WorkNameTable dao = (WorkNameTable) this.receiver;
                    WorkNameRow value = (WorkNameRow) this.argument;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
                case 16: {
                    WorkState state = (WorkState) this.receiver;
                    String id = (String) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SqlStatement statement = connection.prepareStatement("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // The state is bound as a long produced by `i.K`, and the id is bound as
                        // text without a null branch.
                        statement.bindLong(1, i.K(state));
                        statement.bindString(2, id);
                        statement.step();
                        return Integer.valueOf(ClickActionMapper.countChangedRows(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    WorkData output = (WorkData) this.receiver;
                    String id = (String) this.argument;
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SqlStatement statement = connection.prepareStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        WorkData empty = WorkData.EMPTY;
                        // The output is serialised and stored as a blob. Unlike kind 16, this
                        // branch returns `Unit` and not a row count.
                        byte[] outputBytes = DataSerializer.toByteArray(output);
                        statement.bindBlob(1, outputBytes);
                        statement.bindString(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    WorkProgressTable dao = (WorkProgressTable) this.receiver;
                    WorkProgressRow value = (WorkProgressRow) this.argument;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
                // This branch catches every `kind` not listed, including 19 and above and negative
                // values.
                default: {
                    SqlConnection connection = (SqlConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    WorkTagTable dao = (WorkTagTable) this.receiver;
                    WorkTagRow value = (WorkTagRow) this.argument;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // The statement branches have already closed their statements in `finally` before this
            // rethrow runs.
            throw sneakyThrow(th);
        }
    }
}
