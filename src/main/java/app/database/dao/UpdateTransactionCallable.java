/*
 * Runs one write through the CloudDaoImpl's shared update statement inside a database transaction:
 * five stored strings fill six parameters, nulls as SQL NULL, and the result is Kotlin's Unit.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance captures its arguments at construction, so the same values are written whenever
 * call() runs.
 */
public final class UpdateTransactionCallable implements Callable {
    public final String categoryTitle;

    public final String categoryType;

    public final String contentId;

    public final String lockType;

    public final String receivedId;

    public final CloudDaoImpl dao;

    /**
     * Parameter order differs from field order; the binding below follows categoryType,
     * categoryTitle, receivedId, lockType, contentId, contentId regardless.
     */
    public UpdateTransactionCallable(final CloudDaoImpl dao, final String categoryType, final String categoryTitle, final String receivedId, final String lockType, final String contentId) {
        this.dao = dao;
        this.categoryType = categoryType;
        this.categoryTitle = categoryTitle;
        this.receivedId = receivedId;
        this.lockType = lockType;
        this.contentId = contentId;
    }

    @Override
    public final Object call() {
        // acquire hands out the DAO's shared compiled statement, which must be returned with
        // release after use.
        final SupportSQLiteStatement statement = this.dao.updateListIfNeeded.acquire();
        final String categoryType = this.categoryType;
        // A null value is bound with bindNull, so the parameter receives SQL NULL rather than a
        // string.
        if (categoryType == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, categoryType);
        }
        final String categoryTitle = this.categoryTitle;
        if (categoryTitle == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, categoryTitle);
        }
        final String receivedId = this.receivedId;
        if (receivedId == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, receivedId);
        }
        final String lockType = this.lockType;
        if (lockType == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, lockType);
        }
        final String contentId = this.contentId;
        if (contentId == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, contentId);
        }
        // the content id is bound to both the fifth and the sixth parameter
        final String contentId2 = this.contentId;
        if (contentId2 == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, contentId2);
        }
        // Binding happens before the try, so only execution is wrapped. The statement is handed
        // back in finally whether or not executeUpdateDelete() throws, and setTransactionSuccessful() is reached only if it did not.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            // Unit.INSTANCE is returned for callers that expect a Kotlin Unit result.
            return Unit.INSTANCE;
        }
        finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the update is
            // rolled back.
            this.dao.database.endTransaction();
            this.dao.updateListIfNeeded.release(statement);
        }
    }
}
