package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Binds rowId as parameter 1 of the owner's __deleteAdapterOfUpdateRefreshModel statement and executes it once.
 */
public final class UpdateByRowIdCall implements Callable {
    public final PurpleAiDaoImpl owner;
    public final long rowId;

    public UpdateByRowIdCall(PurpleAiDaoImpl purpleAiDaoImpl, long rowId) {
        this.owner = purpleAiDaoImpl;
        this.rowId = rowId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.owner.__deleteAdapterOfUpdateRefreshModel.acquire();
        statement.bindLong(1, this.rowId);
        // Binding precedes beginTransaction(). setTransactionSuccessful() follows only a successful execute(), and the finally block
        // always calls endTransaction() and release().
        this.owner.database.beginTransaction();
        try {
            statement.execute();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            this.owner.__deleteAdapterOfUpdateRefreshModel.release(statement);
        }
    }
}
