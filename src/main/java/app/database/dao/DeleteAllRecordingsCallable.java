package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Clears every LiveChannelModelForSc row (the channels kept for recording). Both calls in finally run even if the delete statement throws.
 */
public final class DeleteAllRecordingsCallable implements Callable {
    public final MediaDaoImpl dao;

    public DeleteAllRecordingsCallable(MediaDaoImpl mediaDaoImpl) {
        this.dao = mediaDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteByTypeQuery.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This line is reached only after the statement returns normally.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteByTypeQuery.release(statement);
        }
    }
}
