package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every recording schedule row in one transaction, using a shared prepared statement.
 */
public final class RecordingScheduleClearCallable implements Callable {
    public final RecordingScheduleDao dao;

    public RecordingScheduleClearCallable(final RecordingScheduleDao dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        final SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
            // Release runs in finally after the transaction ends, so the shared statement returns
            // for reuse even when the delete fails.
            this.dao.__preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
