/*
 * Inserts a whole list through the category DAO's upsertAdapter inside one transaction, so either
 * every item is kept or none are.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertTransaction implements Callable {
    public final CategoryRoomDao holder;
    public final List items;

    public ListInsertTransaction(CategoryRoomDao categoryDao, List list) {
        this.holder = categoryDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.holder.database.beginTransaction();
        try {
            this.holder.upsertAdapter.insert(this.items);
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and ending the transaction
            // rolls back any partial insert.
            this.holder.database.endTransaction();
        }
    }
}
