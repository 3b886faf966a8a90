/*
 * Runs SeriesDao's shared remove statement for one id. The id fills the first placeholder, and the
 * update runs in a transaction that is marked successful. The finally block ends the transaction
 * before handing the statement back.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final SeriesDao dao;
    public final long id;

    public DeleteByIdCallable(final SeriesDao seriesDao, final long id) {
        this.dao = seriesDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement acquire = dao.removeStatement.acquire();
        acquire.bindLong(1, this.id);
        dao.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.db.endTransaction();
            dao.removeStatement.release(acquire);
        }
    }
}
