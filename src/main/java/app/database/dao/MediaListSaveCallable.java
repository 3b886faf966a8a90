package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts every LiveChannelModelForSc of the list through the DAO's insert adapter, in one
 * transaction: a failure partway stores none of them.
 */
public final class MediaListSaveCallable implements Callable<Unit> {
    public final MediaDaoImpl dao;
    public final List list;

    public MediaListSaveCallable(MediaDaoImpl dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfMediaEntity.insert(list);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
