/*
 * Runs the subtitle DAO's deleteAdapter statement, which takes no bound arguments, once inside a
 * transaction and returns kotlin Unit.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ExecuteUpdateNoArgsCall implements Callable {
    public final SubtitleDaoImpl dao;

    public ExecuteUpdateNoArgsCall(SubtitleDaoImpl subtitleDaoImpl) {
        this.dao = subtitleDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, so the next acquire gets a
            // statement no longer in use.
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
