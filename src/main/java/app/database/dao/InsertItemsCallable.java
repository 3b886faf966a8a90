/*
 * Inserts a whole list through the VodDao's vodInsertAdapter inside one transaction on its
 * database, and returns Kotlin's Unit.INSTANCE as the no-value result.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertItemsCallable implements Callable {
    public final VodDao database;
    public final List items;

    public InsertItemsCallable(VodDao vodDao, ArrayList arrayList) {
        this.database = vodDao;
        this.items = arrayList;
    }
    @Override
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            // All items share one transaction. If the adapter throws partway, endTransaction runs
            // without the success mark, and every item of this call is rolled back.
            this.database.vodInsertAdapter.insert(this.items);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
