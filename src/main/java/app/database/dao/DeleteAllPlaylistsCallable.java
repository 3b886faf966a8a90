/*
 * Runs UserDataManageDao's shared statement queryAdapter in a transaction on its database and
 * returns Unit.INSTANCE. Only a call that completes executeUpdateDelete reaches
 * setTransactionSuccessful; a throw rolls back, and finally still releases the statement.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllPlaylistsCallable implements Callable {
    public final UserDataManageDao dao;

    public DeleteAllPlaylistsCallable(UserDataManageDao userDataManageDao) {
        this.dao = userDataManageDao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.queryAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.queryAdapter.release(statement);
        }
    }
}
