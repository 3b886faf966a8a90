/*
 * Inserts a list of connections in one transaction through the CloudDaoImpl's insert adapter, so
 * if insert throws, none of the rows are kept.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ConnectionListInsert implements Callable {
    public final CloudDaoImpl dao;
    public final List connections;

    public ConnectionListInsert(CloudDaoImpl cloudDaoImpl, List list) {
        this.dao = cloudDaoImpl;
        this.connections = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.connections);
            // This is reached only after insert returns; when insert throws, this is skipped and
            // endTransaction rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
