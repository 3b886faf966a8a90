/*
 * Runs one insert through the DAO's shared insert statement when called as a Callable. The three
 * strings and the timestamp captured by the constructor are bound to parameters 1 to 4, and the
 * statement executes inside a database transaction. On success it returns Unit.INSTANCE, so a
 * caller expecting a Kotlin Unit result can use it directly.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance holds its arguments in final fields, so every call() binds the same four values.
 */
public final class InsertTask implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final String type;
    public final String connectionId;
    public final String data;
    public final long timeStamp;

    public InsertTask(ConnectionInfoDaoImpl connectionInfoDaoImpl, String type, String connectionId, String data, long timeStamp) {
        this.dao = connectionInfoDaoImpl;
        this.type = type;
        this.connectionId = connectionId;
        this.data = data;
        this.timeStamp = timeStamp;
    }

    @Override
    public final Object call() {
        // Bind the arguments (null where absent), then run the statement.
        final SupportSQLiteStatement statement = this.dao.__favoriteInsertAdapter.acquire();
        String type = this.type;
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        String connectionId = this.connectionId;
        if (connectionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, connectionId);
        }
        String data = this.data;
        if (data == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, data);
        }
        // timeStamp is a primitive long, so it has no null branch and is always bound as a number.
        statement.bindLong(4, this.timeStamp);
        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped. The finally block still calls endTransaction() and passes the
        // statement to release() in either case.
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__favoriteInsertAdapter.release(statement);
        }
    }
}
