/*
 * Deletes by id through the channel DAO's shared refreshAdapter statement inside one transaction
 * and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable2 implements Callable {
    public final ChannelDaoImpl holder;
    public final long id;

    public DeleteByIdCallable2(ChannelDaoImpl channelDaoImpl, long id) {
        this.holder = channelDaoImpl;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.holder.refreshAdapter.acquire();
        // The shared statement's first placeholder gets the id.
        acquire.bindLong(1, this.id);
        this.holder.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.holder.database.endTransaction();
            // Release comes only after the transaction ends, so the statement is back in the
            // adapter for the next caller even when the update throws.
            this.holder.refreshAdapter.release(acquire);
        }
    }
}
