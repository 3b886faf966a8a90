/*
 * Runs PurpleAiDaoImpl's shared prepared statement __preparedStmtOfClearData once inside a
 * transaction and returns Unit.INSTANCE. setTransactionSuccessful must precede endTransaction for
 * the change to commit; if the statement throws, it rolls back, and the statement is released
 * either way.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllAiModelsCallable implements Callable {
    public final PurpleAiDaoImpl dao;

    public DeleteAllAiModelsCallable(PurpleAiDaoImpl purpleAiDaoImpl) {
        this.dao = purpleAiDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfClearData.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.__preparedStmtOfClearData.release(statement);
        }
    }
}
