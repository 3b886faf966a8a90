package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AiModelDeleteAllCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;

    public AiModelDeleteAllCallable(final ChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // No argument is bound. endTransaction() and release() in the finally block run even when executeUpdateDelete() throws, and
        // Unit.INSTANCE is returned only after setTransactionSuccessful().
        final SupportSQLiteStatement statement = this.dao.channelAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            this.dao.channelAdapter.release(statement);
        }
    }
}
