/*
 * Trims the ConnectionInfoModel table down to the uids in a given list. It binds each element into
 * one compiled statement and executes it inside a transaction, rolling back if the delete throws.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteConnectionInfosCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl database;
    public final List uids;

    public DeleteConnectionInfosCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl, List list) {
        this.database = connectionInfoDaoImpl;
        this.uids = list;
    }

    @Override
    public final Unit call() {
        StringBuilder sb = StringUtil.newStringBuilder();
        // Deletes every row whose uid is not in the list; the placeholder count from StringUtil.appendPlaceholders must
        // equal uids.size(), since the loop binds indexes 1 through size.
        sb.append("DELETE FROM ConnectionInfoModel WHERE uid NOT IN (");
        // With an empty list no placeholder is appended, which leaves NOT IN (). SQLite treats
        // that as true for every row, so all rows are deleted.
        StringUtil.appendPlaceholders(sb, this.uids.size());
        sb.append(")");
        SupportSQLiteStatement statement = this.database.database.compileStatement(sb.toString());
        int index = 1;
        // This unchecked cast needs Long elements. Any other type throws ClassCastException, and a
        // null element throws NullPointerException when it is unboxed for bindLong.
        for (Long l : (List<Long>) this.uids) {
            statement.bindLong(index, l);
            index++;
        }
        this.database.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
