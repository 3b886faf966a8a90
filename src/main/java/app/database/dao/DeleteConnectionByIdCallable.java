package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteConnectionByIdCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final long id;

    public DeleteConnectionByIdCallable(final ConnectionInfoDaoImpl dao, final long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() {
        // id goes to index 1; the statement from acquire() is passed back to release() in finally after endTransaction(),
        // whether executeUpdateDelete() succeeds or throws.
        final SupportSQLiteStatement statement = this.dao.channelInsertAdapter.acquire();
        statement.bindLong(1, this.id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.channelInsertAdapter.release(statement);
        }
    }
}
