/*
 * Deletes every RefreshDataModel row whose connectionId is absent from the given list. The IN
 * clause is built at call time and the delete runs in its own transaction.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteNotInCallable implements Callable<Unit> {
    public final List connectionIds;

    public final PurpleAiDaoImpl database;

    public DeleteNotInCallable(PurpleAiDaoImpl database, List connectionIds) {
        this.database = database;
        this.connectionIds = connectionIds;
    }

    @Override
    @NonNull
    public Unit call() {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM RefreshDataModel WHERE connectionId NOT IN (");
        final int _inputSize = connectionIds.size();
        // One placeholder per id: three ids give "NOT IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.database.compileStatement(_sql);
        // SQLite bind indexes start at 1, so with three ids the values go to positions 1, 2 and 3,
        // matching the placeholders in order.
        int _argIndex = 1;
        // Each element is unboxed from Long, so a null or non-Long element fails here, before the
        // transaction starts and before anything is deleted.
        for (Long _item : (List<Long>) connectionIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        database.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
