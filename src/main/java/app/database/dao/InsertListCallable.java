/*
 * Inserts every entity in the list through the DAO's insert adapter inside one transaction and
 * returns Unit. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back all rows from this call.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    public final CloudDaoImpl dao;
    public final List items;

    public InsertListCallable(CloudDaoImpl userProfileDaoImpl, List list) {
        this.dao = userProfileDaoImpl;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
