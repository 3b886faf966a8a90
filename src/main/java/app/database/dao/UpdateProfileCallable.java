/*
 * Runs the ConnectionInfoDaoImpl update statement held in categoryQueryAdapter inside a
 * transaction, binding a connection id and a profile name, and returns Unit. The statement is
 * always released and the transaction always ended, even on failure.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateProfileCallable implements Callable {
    public final long connectionId;
    public final ConnectionInfoDaoImpl dao;
    public final String profileName;

    /**
     * The constructor parameters come in the order id, DAO, name, which differs from the field
     * order, so callers must pass them in this order.
     */
    public UpdateProfileCallable(long j, ConnectionInfoDaoImpl connectionInfoDaoImpl, String str) {
        this.dao = connectionInfoDaoImpl;
        this.connectionId = j;
        this.profileName = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.categoryQueryAdapter.acquire();
        // Placeholder 1 takes the connection id, and placeholders 2 and 3 below both take the same
        // profile name.
        acquire.bindLong(1, this.connectionId);
        // A null name is bound as SQL NULL explicitly, and the same check is repeated for
        // placeholder 3.
        if (this.profileName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.profileName);
        }
        if (this.profileName == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, this.profileName);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.categoryQueryAdapter.release(acquire);
        }
    }
}
