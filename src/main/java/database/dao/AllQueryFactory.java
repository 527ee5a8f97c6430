/*
 * Reads the velnoNix table into a list of SupportedPlayer, one per row built from its packageName
 * column, on the SQLiteConnection passed to invoke; velnoNixFlow hands it to Room's createFlow.
 */
package database.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of velnoNix (kind 1, FetchAllJob) on the connection passed to invoke.
 */
public final class AllQueryFactory implements Function1 {
    public final int kind;

    public AllQueryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        SQLiteConnection connection = (SQLiteConnection) param;
        SQLiteStatement statement = connection.prepare("SELECT * FROM velnoNix");
        try {
            // Looks the column up by name once, before stepping, so every row reuses the index; a
            // table without packageName throws here.
            int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
            ArrayList<SupportedPlayer> players = new ArrayList<>();
            // step returns false after the last row, so an empty table yields an empty list.
            while (statement.step()) {
                players.add(new SupportedPlayer(statement.getText(packageNameIndex)));
            }
            return players;
        } finally {
            // Runs on success and on any throw, so the prepared statement is always released.
            statement.close();
        }
    }
}
