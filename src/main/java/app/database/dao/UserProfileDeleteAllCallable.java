package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserProfileDeleteAllCallable implements Callable<Unit> {
    public final ConnectionDaoImpl dao;

    public UserProfileDeleteAllCallable(final ConnectionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // setTransactionSuccessful() is reached only when executeUpdateDelete() completes. The finally block calls endTransaction() and hands the
        // statement back through release() on every path.
        final SupportSQLiteStatement statement = this.dao.__deleteAdapterOfConnectionModel.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
            this.dao.__deleteAdapterOfConnectionModel.release(statement);
        }
    }
}
