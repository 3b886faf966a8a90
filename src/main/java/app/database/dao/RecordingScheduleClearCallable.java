/*
 * Runs one shared prepared statement as an update or delete inside a database transaction and
 * returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every CategoryModel row in one transaction, using a shared prepared statement.
 */
public final class RecordingScheduleClearCallable implements Callable {
    public final CategoryRoomDao dao;

    public RecordingScheduleClearCallable(final CategoryRoomDao dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is acquired before the transaction begins and handed back to insertAdapter
        // only after the transaction ends, even when the update throws.
        final SupportSQLiteStatement acquire = this.dao.insertAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            // The affected-row count is discarded.
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            this.dao.insertAdapter.release(acquire);
        }
    }
}
