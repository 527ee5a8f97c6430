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

import dispatch.RunnableDispatcher;

import events.UiState;





import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;




import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import support.MediaSessionMonitor;









// Each kind is a separate lambda body sharing this class.
public final class TaskDispatcher implements Function1 {
    public final int kind;
    public final Object argument;
    public final Object receiver;

    /**
     * Argument order differs from field order: the first object becomes the receiver and the last
     * becomes the argument. Kinds other than 0 to 4, 6 and 10 throw IllegalArgumentException.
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
            // Each kind casts receiver, argument and obj to its own types, so pairing a kind with
            // the wrong objects throws ClassCastException.
            switch (this.kind) {
                case 0: {
                    ProductDao dao = (ProductDao) this.receiver;
                    Product[] products = (Product[]) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Inserts the whole array; the insert gives no result.
                    ((EntityInsertAdapter) dao.insertAdapter).insert(connection, products);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String state = (String) this.receiver;
                    String id = (String) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // The receiver is the new state and the argument is the id. Either may be
                    // null, and a null binds SQL NULL.
                    SQLiteStatement statement = connection.prepare("UPDATE products SET state = ? WHERE id = ?");
                    try {
                        if (state == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, state);
                        }
                        if (id == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, id);
                        }
                        statement.step();
                        // Reports the rows changed by this update, which is 0 when no product has
                        // the id.
                        return Integer.valueOf(ClickActionMapper.countChangedRows(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    AppDatabaseHolder dao = (AppDatabaseHolder) this.receiver;
                    SupportedPlayer[] players = (SupportedPlayer[]) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    ((SupportedPlayerInsertAdapter) dao.insertAdapter).insert(connection, players);
                    return Unit.INSTANCE;
                }
                case 3: {
                    String sql = (String) this.receiver;
                    List values = (List) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // The SQL comes from the receiver, and its placeholders are filled from the
                    // list in list order.
                    SQLiteStatement statement = connection.prepare(sql);
                    try {
                        Iterator iterator = values.iterator();
                        // Bind indexes are 1-based, so the first list value goes to placeholder 1.
                        // Null entries bind SQL NULL.
                        int i = 1;
                        while (iterator.hasNext()) {
                            String str = (String) iterator.next();
                            if (str == null) {
                                statement.bindNull(i);
                            } else {
                                statement.bindText(i, str);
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
                    // On Huawei devices every controller is accepted without consulting the list.
                    if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                        return Boolean.TRUE;
                    }
                    ArrayList flaggedSessions = (ArrayList) this.receiver;
                    String packageName = mediaController.getPackageName();
                    // Otherwise a session is kept only when its package is in the receiver list.
                    boolean flagged = flaggedSessions.contains(packageName);
                    if (flagged) {
                        MediaSessionMonitor mediaSessionMonitor = (MediaSessionMonitor) this.argument;
                        mediaSessionMonitor.getClass();
                        // For this package, a listed session counts only when its metadata has a
                        // non-empty title. Missing metadata, a missing title or an empty title
                        // rejects it.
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
                case 6: {
                    Integer offsetValue = (Integer) obj;
                    int intValue = offsetValue;
                    SettingsCardWithSlider card = (SettingsCardWithSlider) this.receiver;
                    ((FluidSlider) card.binding.fluidSlider).setBubbleText(String.valueOf(intValue));
                    if (((Ref.BooleanRef) this.argument).element) {
                        Function1 function1 = card.offsetValueListener;
                        if (function1 != null) {
                            function1.invoke(offsetValue);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Throwable th = (Throwable) obj;
                    // Only a normal completion, with a null throwable, posts the update result to
                    // the main thread. A failure does nothing here.
                    if (th == null) {
                        MainFragment fragment = (MainFragment) this.receiver;
                        UiState installUpdateResult = (UiState) this.argument;
                        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(fragment, 10, installUpdateResult));
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // Only the app's kinds are here: the others of this merged class were
                    // WorkManager's and the coroutine library's own lambdas, which those libraries run.
                    throw new IllegalArgumentException("Unknown kind " + this.kind);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unwrapped to the caller.
            throw sneakyThrow(th);
        }
    }
}
