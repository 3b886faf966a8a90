/*
 * Runs the dao's shared statement once, with no bound arguments, as an update or delete inside a
 * database transaction, and returns Unit.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearTableCallable implements Callable {
    public final MainDaoImpl dao;

    public ClearTableCallable(MainDaoImpl mainDaoImpl) {
        this.dao = mainDaoImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.purpleDao.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.purpleDao.release(statement);
        }
    }
}
