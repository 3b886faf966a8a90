/*
 * Binds a nullable key, a version number and a nullable payload to the VOD DAO's shared statement,
 * then runs it as an update or delete in one transaction.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateStringPairCallable implements Callable {
    public final VodDao holder;
    public final String key;
    public final long version;
    public final String payload;

    public UpdateStringPairCallable(VodDao vodDaoImpl, String key, long version, String payload) {
        this.holder = vodDaoImpl;
        this.key = key;
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.holder.categoryInsertAdapter.acquire();
        String str = this.key;
        // A null key goes in as SQL NULL through bindNull, since bindString is given only non-null
        // text; the payload in slot 3 follows the same rule.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The slots are filled in fixed order, key 1, version 2 and payload 3, and must match the
        // placeholders of the adapter's query.
        acquire.bindLong(2, this.version);
        String str2 = this.payload;
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        this.holder.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.holder.database.endTransaction();
            // The statement is released after the transaction ends so the adapter can reuse it,
            // whether or not the update succeeded.
            this.holder.categoryInsertAdapter.release(acquire);
        }
    }
}
