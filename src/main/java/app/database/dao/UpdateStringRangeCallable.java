/*
 * Binds a nullable key and a start and end value to the series DAO's shared upsertAdapter
 * statement, then runs it in one transaction.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateStringRangeCallable implements Callable {
    public final SeriesDao holder;
    public final long end;
    public final String key;
    public final long start;

    public UpdateStringRangeCallable(SeriesDao seriesDao, String key, long start, long end) {
        this.holder = seriesDao;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.holder.upsertAdapter.acquire();
        String str = this.key;
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // start fills slot 2 and end slot 3, in the order the constructor takes them; swapping
        // them would silently invert the range.
        acquire.bindLong(2, this.start);
        acquire.bindLong(3, this.end);
        this.holder.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.holder.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.holder.db.endTransaction();
            // Release follows endTransaction in finally, so the statement goes back to the adapter
            // even when the update throws.
            this.holder.upsertAdapter.release(acquire);
        }
    }
}
