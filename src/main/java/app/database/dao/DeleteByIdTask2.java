package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs __preparedStmtOfDeleteChannelsByPlaylist with the id bound at position 1.
 */
public final class DeleteByIdTask2 implements Callable {

    public final long id;

    public final LiveChannelDao dao;

    public DeleteByIdTask2(LiveChannelDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteChannelsByPlaylist.acquire();
        statement.bindLong(1, this.id);
        LiveChannelDao liveChannelDao_Impl = this.dao;
        liveChannelDao_Impl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if executeUpdateDelete() returned without throwing.
            liveChannelDao_Impl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The finally block runs on success and failure alike, so the statement is always
            // handed back to __preparedStmtOfDeleteChannelsByPlaylist.
            liveChannelDao_Impl.__db.endTransaction();
            liveChannelDao_Impl.__preparedStmtOfDeleteChannelsByPlaylist.release(statement);
        }
    }
}
