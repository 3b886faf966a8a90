package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveChannelDeleteByIdCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final long id;

    public LiveChannelDeleteByIdCallable(final ConnectionInfoDaoImpl dao, final long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        // id is bound at index 1 before beginTransaction() is called. executeUpdateDelete() runs between beginTransaction() and endTransaction(), and the
        // statement goes back through release() on every path.
        final SupportSQLiteStatement statement = this.dao.profileInsertAdapter.acquire();
        statement.bindLong(1, id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            this.dao.profileInsertAdapter.release(statement);
        }
    }
}
