/*
 * Executes ConnectionInfoDaoImpl's shared prepared statement
 * __preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll in its own transaction on __db and
 * returns Unit.INSTANCE. The statement is acquired before the transaction opens and released only
 * after it ends, so it goes back whether the change commits or rolls back.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllConnectionsCallable implements Callable {
    public final ConnectionInfoDaoImpl dao;

    public DeleteAllConnectionsCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.dao = connectionInfoDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll.release(statement);
        }
    }
}
