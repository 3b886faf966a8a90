/*
 * Runs the DAO's shared liveDeleteStatement with one id bound as its first parameter, inside a
 * transaction, and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByIdTask implements Callable {

    public final CloudDaoImpl dao;
    public final long parentId;

    public DeleteByIdTask(final CloudDaoImpl dao, final long parentId) {
        this.dao = dao;
        this.parentId = parentId;
    }

    @Override
    public final Object call() {
        // The statement is acquired from the shared holder and must be handed back with release in
        // finally, even if the update throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = this.dao.liveDeleteStatement.acquire();
        _stmt.bindLong(1, parentId);
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.liveDeleteStatement.release(_stmt);
        }
    }
}
