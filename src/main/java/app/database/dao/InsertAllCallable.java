/*
 * Inserts a whole list of entities through the DAO's insert-or-abort adapter inside one
 * transaction. If any insert throws, the transaction ends without being marked successful, so none
 * of the list is committed.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final UserDataManageDao dao;
    public final List entities;

    public InsertAllCallable(final UserDataManageDao dao, final List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertOrAbortAdapter.insert(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }
}
