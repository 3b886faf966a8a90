package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletePlaylistCallable implements Callable {
    public final DatabaseDaos dao;
    public final String playlistId;

    public DeletePlaylistCallable(DatabaseDaos databaseDaos, String str) {
        this.dao = databaseDaos;
        this.playlistId = str;
    }
    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.categoryDao.acquire();
        // A null playlistId takes its own binding path for parameter 1. The statement still runs,
        // and it is handed back to release() in finally on every path.
        if (this.playlistId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.playlistId);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.categoryDao.release(statement);
        }
    }
}
