/*
 * Deletes every VodModel row whose connectionId is not in the given list. One placeholder is
 * generated per id and the delete runs in a transaction.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodDeleteNotInCallable implements Callable {

    public final VodDao vodDaoImpl;

    /**
     * Read as Long values. The list size fixes the placeholder count and the list order fixes the
     * binding positions.
     */
    public final List connectionIds;

    public VodDeleteNotInCallable(VodDao vodDaoImpl, List connectionIds) {
        this.vodDaoImpl = vodDaoImpl;
        this.connectionIds = connectionIds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM VodModel WHERE connectionId NOT IN (");
        // With ids 4 and 9 the SQL becomes DELETE FROM VodModel WHERE connectionId NOT IN (?,?),
        // with 4 at position 1 and 9 at position 2.
        StringUtil.appendPlaceholders(builder, this.connectionIds.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = this.vodDaoImpl.database.compileStatement(sql);
        // Bind each connection id to its placeholder.
        int index = 1;
        // Unboxing a null element for bindLong throws NullPointerException.
        for (Long connectionId : (List<Long>) this.connectionIds) {
            statement.bindLong(index, connectionId);
            index++;
        }
        // Only the delete runs inside the transaction, because compiling and binding happen before
        // it.
        this.vodDaoImpl.database.beginTransaction();
        try {
            // setTransactionSuccessful() follows only a normal return from executeUpdateDelete(); endTransaction() in finally runs on both paths.
            statement.executeUpdateDelete();
            this.vodDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.vodDaoImpl.database.endTransaction();
        }
    }
}
