/*
 * Writes one PUserModel through dao.channelDao inside a transaction on dao.database. It returns
 * Kotlin's Unit.INSTANCE as the no-value result, so callers awaiting it get nothing but
 * completion.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import java.util.concurrent.Callable;

public final class InsertUserCallable implements Callable {
    public final DatabaseDaos dao;
    public final PUserModel user;

    public InsertUserCallable(DatabaseDaos databaseDaos, PUserModel pUserModel) {
        this.dao = databaseDaos;
        this.user = pUserModel;
    }

    @Override
    public final Object call() {
        // If channelDao.insert throws, setTransactionSuccessful() is skipped. database.endTransaction() still runs in finally before the
        // exception propagates.
        this.dao.database.beginTransaction();
        try {
            // The transaction is begun before this call so that the insert commits only when
            // setTransactionSuccessful follows it.
            this.dao.channelDao.insert(this.user);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
