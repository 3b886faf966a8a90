/*
 * Runs the statement held by the DAO's vodUpdateAdapter once inside a database transaction and
 * returns Unit, so it can be handed to a coroutine runner or executor as a Callable.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ClearTransaction implements Callable {
    public final VodDao vodDao;

    public ClearTransaction(VodDao this$0) {
        this.vodDao = this$0;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is borrowed from the adapter's shared pool and handed back in finally,
        // after the transaction ends, even when execution throws.
        SupportSQLiteStatement statementAcquire = this.vodDao.vodUpdateAdapter.acquire();
        this.vodDao.database.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            this.vodDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.vodDao.database.endTransaction();
            this.vodDao.vodUpdateAdapter.release(statementAcquire);
        }
    }
}
