/*
 * Runs a one-parameter statement taken from the VOD DAO with the stored id bound, inside a
 * transaction, and hands the statement back afterwards.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodDeleteByIdCallable implements Callable {

    /**
     * Bound as parameter 1. It is a primitive long, so it can never be null.
     */
    public final long id;

    public final VodDao vodDaoImpl;

    public VodDeleteByIdCallable(VodDao vodDaoImpl, long id) {
        this.vodDaoImpl = vodDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VodDao vodDaoImpl = this.vodDaoImpl;
        // acquire() reuses a compiled statement when one is free, so each acquire must be paired
        // with the release in the finally block.
        SupportSQLiteStatement statement = vodDaoImpl.userDataInsertAdapter.acquire();
        // The id fills parameter 1. release(statement) in finally runs after database.endTransaction(), even if executeUpdateDelete()
        // throws.
        statement.bindLong(1, this.id);
        vodDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            vodDaoImpl.database.setTransactionSuccessful();
            // Unit.INSTANCE stands for the empty result.
            return Unit.INSTANCE;
        } finally {
            vodDaoImpl.database.endTransaction();
            vodDaoImpl.userDataInsertAdapter.release(statement);
        }
    }
}
