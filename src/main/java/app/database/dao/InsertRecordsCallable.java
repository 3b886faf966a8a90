package app.database.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertRecordsCallable implements Callable {

    public final LiveChannelDao writer;

    public final List list;

    public InsertRecordsCallable(LiveChannelDao __writer, ArrayList __list) {
        writer = __writer;
        list =__list;
    }

    @Override
    public Object call() {
        // The whole list is passed to a single insert() call, and endTransaction() runs whether or not that call
        // throws.
        writer.__db.beginTransaction();
        try{
            writer.__insertionAdapterOfChannelModel.insert(list);
            writer.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            writer.__db.endTransaction();
        }
    }
}
