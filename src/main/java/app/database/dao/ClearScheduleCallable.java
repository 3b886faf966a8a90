/*
 * Runs the EpgDao's shared deletion statement inside one database transaction and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearScheduleCallable implements Callable {
    public final EpgDao dao;

    public ClearScheduleCallable(EpgDao epgDao) {
        this.dao = epgDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction; nothing is bound. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the deletion back.
        final SupportSQLiteStatement statement = this.dao.deletionAdapter.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.deletionAdapter.release(statement);
        }
    }
}
