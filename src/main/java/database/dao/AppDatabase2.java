package database.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Click-action DAO of AppDatabase. AppDatabase_Impl sets every field before handing it out.
 */
public final class AppDatabase2 {
    public RoomDatabase db;
    public ClickActionConverters clickActionConverters;
    public EntityInsertAdapter insertAdapter;
    public EntityUpdateAdapter updateAdapter;

    /**
     * Saves a click action (runs inside the caller's transaction): stamps updatedAt, updates the
     * row with its id and inserts the action when no row was updated. A suspending call: its state
     * is kept in SuspendContinuation, which re-enters here with a null click action.
     */
    public static Object A(AppDatabase2 dao, ClickActionDbModel clickAction, Continuation continuation) {
        SuspendContinuation state;
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            state = (SuspendContinuation) continuation;
            state.stateBits -= Integer.MIN_VALUE;
        } else {
            state = new SuspendContinuation(dao, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.stateBits) {
            case 0: {
                ResultKt.throwOnFailure(result);
                long timestamp = System.currentTimeMillis();
                clickAction.setUpdatedAt(timestamp);
                state.delegate = dao;
                state.clickAction = clickAction;
                state.timestamp = timestamp;
                state.stateBits = 1;
                result = DBUtil.performSuspending(dao.db, false, true, new ClickActionWriteTask(dao, clickAction, 2), state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                dao = state.delegate;
                clickAction = state.clickAction;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (((Number) result).intValue() == 0) {
            state.delegate = null;
            state.clickAction = null;
            state.stateBits = 2;
            if (DBUtil.performSuspending(dao.db, false, true, new ClickActionWriteTask(dao, clickAction, 1), state) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
