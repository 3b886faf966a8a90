/*
 * Binds a key and two long values into the VodDao's shared userDataUpsertAdapter statement, runs
 * it in a transaction and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UserDataUpdateCallable implements Callable {
    public final VodDao dao;
    public final String key;
    public final long value1;
    public final long value2;

    public UserDataUpdateCallable(VodDao vodDaoImpl, String key, long value1, long value2) {
        this.dao = vodDaoImpl;
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Binding happens before beginTransaction; the execution runs inside the transaction, and
        // the statement goes back to the adapter in finally.
        final SupportSQLiteStatement statement = this.dao.userDataUpsertAdapter.acquire();
        String key = this.key;
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Placeholders 2 and 3 take value1 and value2 in that order; swapping the constructor
        // arguments swaps the columns they land in.
        statement.bindLong(2, this.value1);
        statement.bindLong(3, this.value2);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.userDataUpsertAdapter.release(statement);
        }
    }
}
