/*
 * Binds two nullable strings and a long into the owner's deleteByKeyAndName shared statement, then
 * executes it once inside a transaction and returns Kotlin's Unit singleton. Parameters 1 to 3
 * receive secondValue, thirdValue and thirdValue again, and parameter 4 receives time. A null
 * string is bound as SQL NULL rather than as text.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertStringsCall implements Callable {
    public final CloudDaoImpl owner;
    public final String secondValue;
    public final String thirdValue;
    public final long time;

    public InsertStringsCall(CloudDaoImpl cloudDaoImpl, String secondValue, String thirdValue, long time) {
        this.owner = cloudDaoImpl;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.time = time;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.owner.deleteByKeyAndName.acquire();
        String secondValue = this.secondValue;
        // Example: a null secondValue leaves parameter 1 as NULL, while "a" binds it as the text
        // 'a'.
        if (secondValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, secondValue);
        }
        String thirdValue = this.thirdValue;
        if (thirdValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, thirdValue);
        }
        // The same value is bound to the second and third parameters
        String repeatedValue = this.thirdValue;
        if (repeatedValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, repeatedValue);
        }
        // time is a primitive long, so it needs no null branch and is bound as a 64-bit integer.
        statement.bindLong(4, this.time);
        // All binding happens before beginTransaction(). setTransactionSuccessful() is reached only if execute() succeeds, while endTransaction() and
        // release(statement) run in the finally block either way.
        this.owner.database.beginTransaction();
        try {
            statement.execute();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            this.owner.deleteByKeyAndName.release(statement);
        }
    }
}
