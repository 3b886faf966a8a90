/*
 * Fills the DAO's pooled profile statement, executes it in a transaction and returns it to the
 * pool after the transaction ends, whether or not the update succeeds.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds image, profileId (twice) and uid into profileStatement's shared statement and runs it in
 * one transaction.
 */
public final class UpdateProfileImageCallable implements Callable<Unit> {
    public final CloudDaoImpl dao;
    public final String imageUrl;
    public final String profileId;
    public final long uid;

    public UpdateProfileImageCallable(CloudDaoImpl dao, String imageUrl, String profileId, long uid) {
        this.dao = dao;
        this.imageUrl = imageUrl;
        this.profileId = profileId;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement statement = dao.profileStatement.acquire();
        if (imageUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, imageUrl);
        }
        // The same profileId fills placeholders 2 and 3; a null one binds NULL to both, so the two
        // positions always carry equal values.
        if (profileId == null) {
            statement.bindNull(2);
            statement.bindNull(3);
        } else {
            statement.bindString(2, profileId);
            statement.bindString(3, profileId);
        }
        statement.bindLong(4, uid);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Release follows endTransaction, so the statement goes back to the pool only after
            // commit or rollback.
            dao.profileStatement.release(statement);
        }
    }
}
