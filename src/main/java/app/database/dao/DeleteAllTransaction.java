/*
 * Executes CloudDaoImpl's statementPool statement, a UserProfileDeleteAllStatement, inside one
 * transaction and returns Unit. CloudDaoImpl passes it to CoroutinesRoom.execute from
 * deleteProfiles, and from pruneOrClearProfiles when the list is null or empty.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteAllTransaction implements Callable {
    public final CloudDaoImpl cloudDao;

    public DeleteAllTransaction(CloudDaoImpl this$0) {
        this.cloudDao = this$0;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statementAcquire = this.cloudDao.statementPool.acquire();
        this.cloudDao.database.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            this.cloudDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.cloudDao.database.endTransaction();
            // The statement is returned to the shared pool only after endTransaction, whether or
            // not the update threw.
            this.cloudDao.statementPool.release(statementAcquire);
        }
    }
}
