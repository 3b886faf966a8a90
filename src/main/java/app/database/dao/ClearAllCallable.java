package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearAllCallable implements Callable {
    public final DatabaseDaos dao;

    public ClearAllCallable(DatabaseDaos databaseDaos) {
        this.dao = databaseDaos;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is taken before database.beginTransaction() and handed back through profileDao.h in
        // finally, even when O throws.
        final SupportSQLiteStatement statement = this.dao.profileDao.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when O returns without throwing.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.profileDao.release(statement);
        }
    }
}
