/*
 * Deletes every SeriesModel row whose connectionId is not in the given list. The placeholder list
 * is built at run time and the delete runs in a transaction.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesDeleteNotInCallable implements Callable {

    public final SeriesDao seriesDao;

    /**
     * Read as Long values. The size of the list sets how many placeholders the SQL gets.
     */
    public final List connectionIds;

    public SeriesDeleteNotInCallable(SeriesDao seriesDao, List connectionIds) {
        this.seriesDao = seriesDao;
        this.connectionIds = connectionIds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM SeriesModel WHERE connectionId NOT IN (");
        // For three ids the SQL ends as NOT IN (?,?,?), and the ids bind to positions 1 to 3 in
        // list order.
        StringUtil.appendPlaceholders(builder, this.connectionIds.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = this.seriesDao.db.compileStatement(sql);
        // Bind each connection id to its placeholder.
        int index = 1;
        // A null element throws NullPointerException when it is unboxed for bindLong.
        for (Long connectionId : (List<Long>) this.connectionIds) {
            statement.bindLong(index, connectionId);
            index++;
        }
        SeriesDao seriesDao = this.seriesDao;
        // Binding is finished before the transaction starts, so only the delete itself runs inside
        // it.
        seriesDao.db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally; endTransaction() in finally runs either way.
            statement.executeUpdateDelete();
            seriesDao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            seriesDao.db.endTransaction();
        }
    }
}
