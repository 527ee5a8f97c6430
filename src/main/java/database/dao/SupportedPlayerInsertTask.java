package database.dao;

import androidx.sqlite.SQLiteConnection;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Inserts the supported players (InsertVelnoNixJob) on the connection passed to invoke, through the
 * velnoNix DAO's insert adapter.
 */
public final class SupportedPlayerInsertTask implements Function1 {
    public final AppDatabaseHolder dao;
    public final SupportedPlayer[] players;

    public SupportedPlayerInsertTask(AppDatabaseHolder dao, SupportedPlayer[] players) {
        this.dao = dao;
        this.players = players;
    }

    @Override
    public final Object invoke(Object connection) {
        this.dao.insertAdapter.insert((SQLiteConnection) connection, this.players);
        return Unit.INSTANCE;
    }
}
