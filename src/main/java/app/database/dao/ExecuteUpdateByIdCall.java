/*
 * Binds one id to the connection DAO's settingsInsertAdapter statement, executes it as an update
 * or delete inside a transaction, and returns kotlin Unit.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ExecuteUpdateByIdCall implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final long id;

    public ExecuteUpdateByIdCall(ConnectionInfoDaoImpl connectionInfoDaoImpl, long id) {
        this.dao = connectionInfoDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.settingsInsertAdapter.acquire();
        // Slot 1 is the only parameter, bound before the transaction opens.
        statement.bindLong(1, this.id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when the update succeeds; otherwise endTransaction rolls it back, and
            // the statement is released either way.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.settingsInsertAdapter.release(statement);
        }
    }
}
