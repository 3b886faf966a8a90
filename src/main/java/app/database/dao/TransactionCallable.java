package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the dao's parameterless statement once.
 */
public final class TransactionCallable implements Callable {
    public final LiveChannelDao dao;

    public TransactionCallable(final LiveChannelDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // The statement is taken before the try and handed back in finally, so it is returned even
        // if execution throws. setTransactionSuccessful() runs only after executeUpdateDelete() succeeds.
        final SupportSQLiteStatement statement = this.dao.__deletionAdapterOfChannelModel.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
            this.dao.__deletionAdapterOfChannelModel.release(statement);
        }
    }
}
