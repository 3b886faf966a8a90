/*
 * Runs an update through the statement shared via the DAO's liveDao field. It binds a value, the
 * same second string twice and an id, executes the update in a transaction and returns Unit.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateStringsCallable implements Callable {
    public final CloudDaoImpl dao;
    public final String value;
    public final String repeatedValue;
    public final long id;

    public UpdateStringsCallable(final CloudDaoImpl dao, final String value, final String repeatedValue, final long id) {
        this.dao = dao;
        this.value = value;
        this.repeatedValue = repeatedValue;
        this.id = id;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement acquire = this.dao.liveDao.acquire();
        String s = this.value;
        if (s == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, s);
        }
        // repeatedValue fills both slot 2 and slot 3: with "x" both get "x", and a null gives NULL
        // in both.
        s = this.repeatedValue;
        if (s == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindString(2, s);
        }
        s = this.repeatedValue;
        if (s == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, s);
        }
        // The id goes to slot 4, the last placeholder bound.
        acquire.bindLong(4, this.id);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            // Ends the transaction before handing the statement back, so a failed update is rolled
            // back and the statement is still released.
            this.dao.liveDao.release(acquire);
        }
    }
}
