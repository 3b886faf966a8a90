/*
 * Runs the statement held by the store's channelAdapter with nothing bound, inside a transaction
 * on store.database, and returns Unit.INSTANCE. The finally block ends the transaction and then
 * releases the statement, even when the update throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearDownloadCallable implements Callable {

    public final ChannelDaoImpl store;

    public ClearDownloadCallable(ChannelDaoImpl __store) {
        store = __store;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement statement = store.channelAdapter.acquire();
        store.database.beginTransaction();
        try{
            statement.executeUpdateDelete();
            store.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{
            store.database.endTransaction();
            store.channelAdapter.release(statement);
        }
    }
}
