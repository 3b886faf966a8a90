/*
 * Executes the owner's categoryInsertAdapter shared statement once inside a database transaction,
 * with nothing bound to it, and returns Kotlin's Unit singleton. The statement is acquired from
 * that adapter and handed back to the same adapter when the call ends.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ExecuteTransactionCall implements Callable {
    public final ConnectionInfoDaoImpl owner;

    public ExecuteTransactionCall(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.owner = connectionInfoDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.owner.categoryInsertAdapter.acquire();
        // setTransactionSuccessful() runs only after execute() succeeds. endTransaction() and release() run even when it throws.
        this.owner.database.beginTransaction();
        try {
            statement.execute();
            this.owner.database.setTransactionSuccessful();
            // Returning Unit.INSTANCE gives Kotlin callers a Unit result, and the finally block
            // still runs after this return.
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            this.owner.categoryInsertAdapter.release(statement);
        }
    }
}
