package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one UPDATE or DELETE with its values bound as parameters (null, String, Long or Boolean, in
 * placeholder order) in one transaction.
 */
public final class StatementCallable implements Callable<Unit> {
    public final RoomDatabase database;
    public final String sql;
    public final Object[] args;

    public StatementCallable(RoomDatabase database, String sql, Object[] args) {
        this.database = database;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement statement = database.compileStatement(sql);
        SimpleSQLiteQuery.bind(statement, args);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.close();
        }
    }
}
