/*
 * Deletes every LiveChannelModel row whose connectionId is not in the given list, building the IN
 * clause with one placeholder per id and running it in a transaction.
 */
package app.database.dao;

import androidx.room.util.StringUtil;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteLiveChannelsCallable implements Callable {
    public final LiveChannelDao dao;
    public final List connectionIds;

    public DeleteLiveChannelsCallable(LiveChannelDao liveChannelDaoImpl, List list) {
        this.dao = liveChannelDaoImpl;
        this.connectionIds = list;
    }

    @Override
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM LiveChannelModel WHERE connectionId NOT IN (");
        // One placeholder per id, comma separated; for ids [3, 7] the SQL ends in NOT IN (?,?)
        // with 3 bound at index 1 and 7 at index 2. An empty list gives NOT IN (), which SQLite
        // treats as true for every row.
        StringUtil.appendPlaceholders(builder, this.connectionIds.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = this.dao.__db.compileStatement(sql);
        int index = 1;
        // Elements must be non-null Long values, since each is cast and unboxed for bindLong.
        for (Long connectionId : (List<Long>) this.connectionIds) {
            statement.bindLong(index, connectionId);
            index++;
        }
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
