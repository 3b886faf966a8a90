/*
 * Runs a two-parameter update in its own transaction: relogin binds at index 1, possibly as NULL,
 * and id binds at index 2.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetConnectionValueCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final String relogin;
    public final long id;

    public SetConnectionValueCallable(final long id, final ConnectionInfoDaoImpl dao, final String relogin) {
        this.dao = dao;
        this.relogin = relogin;
        this.id = id;
    }

    @Override
    public final Unit call() {
        final SupportSQLiteStatement statement = this.dao.epgInsertAdapter.acquire();
        final String relogin = this.relogin;
        // A null relogin is bound with bindNull, since bindString does not accept null.
        if (relogin == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, relogin);
        }
        statement.bindLong(2, id);
        // Both values are bound before the transaction starts. setTransactionSuccessful is reached
        // only if executeUpdateDelete returns, and the finally block ends the transaction and
        // releases the statement either way.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            this.dao.epgInsertAdapter.release(statement);
        }
    }
}
