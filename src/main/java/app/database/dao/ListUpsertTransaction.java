/*
 * Inserts a whole list through the EPG DAO's insertAdapter in a single transaction and returns
 * Unit.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListUpsertTransaction implements Callable {
    public final EpgDao holder;
    public final List items;

    public ListUpsertTransaction(EpgDao epgDao, List list) {
        this.holder = epgDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.holder.__db.beginTransaction();
        try {
            this.holder.insertAdapter.insert(this.items);
            this.holder.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Without a successful mark, ending the transaction discards every row inserted so
            // far, so a failure mid-list leaves nothing written.
            this.holder.__db.endTransaction();
        }
    }
}
