package database.dao;

import app.zaldevik.volumee.data.AppDatabase_Impl;

/**
 * velnoNix DAO of AppDatabase (supported players).
 */
public final class AppDatabaseHolder {
    public final Object appDatabase;
    public final SupportedPlayerInsertAdapter insertAdapter;

    public AppDatabaseHolder(AppDatabase_Impl appDatabase) {
        this.appDatabase = appDatabase;
        this.insertAdapter = new SupportedPlayerInsertAdapter();
    }
}
