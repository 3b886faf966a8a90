/*
 * Runs the DAO's shared prepared statement once inside a transaction and returns Kotlin's Unit.
 * The statement is acquired before the transaction begins and released only after it ends. An
 * exception skips setTransactionSuccessful, so endTransaction rolls the change back.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final ConnectionInfoDaoImpl dao;

    public DeleteAllCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.dao = connectionInfoDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfRefresh.acquire();
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfRefresh.release(_stmt);
        }
    }
}
