/*
 * Binds one string, or SQL NULL, as the first argument of the dao's shared statement and executes
 * it as an update or delete inside a transaction, returning Unit.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable {
    public final ConnectionDaoImpl dao;
    public final String value;

    public DeleteByKeyCallable(ConnectionDaoImpl connectionDaoImpl, String str) {
        this.dao = connectionDaoImpl;
        this.value = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.__updateAdapterOfConnectionModel.acquire();
        String str = this.value;
        // A null value is bound as SQL NULL rather than passed to bindString.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__updateAdapterOfConnectionModel.release(statement);
        }
    }
}
