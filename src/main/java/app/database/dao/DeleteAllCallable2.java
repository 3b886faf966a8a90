/*
 * Executes the EpgDao's shared deletion statement inside a transaction and returns Unit. The
 * statement is always released back to its adapter, and the transaction is always ended, even when
 * the update throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllCallable2 implements Callable {
    public final EpgDao dao;

    public DeleteAllCallable2(EpgDao categoryDaoImpl) {
        this.dao = categoryDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.deletionAdapter.acquire();
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.deletionAdapter.release(acquire);
        }
    }
}
