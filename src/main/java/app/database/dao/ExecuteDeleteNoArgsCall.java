/*
 * Acquires the history DAO's shared clear statement, runs it, commits, and returns kotlin Unit.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the history __clearStatementOfHistoryModel statement (DELETE FROM HistoryModel), which has no bound arguments, once inside a
 * transaction.
 */
public final class ExecuteDeleteNoArgsCall implements Callable {
    public final HistoryDaoImpl dao;

    public ExecuteDeleteNoArgsCall(HistoryDaoImpl historyDao) {
        this.dao = historyDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__clearStatementOfHistoryModel.acquire();
        // The transaction opens after acquire, and finally ends it before the statement is
        // released back to its holder.
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back; an exception from
            // executeUpdateDelete skips it and so undoes the change.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__clearStatementOfHistoryModel.release(statement);
        }
    }
}
