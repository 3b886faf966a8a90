/*
 * Applies the DAO's update adapter to one HistoryModel inside a transaction and returns how many
 * rows it changed. setTransactionSuccessful is reached only if handle does not throw, so a failure
 * leaves the transaction to be rolled back when endTransaction runs.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class InsertHistoryCallable implements Callable<Integer> {
    public final HistoryDaoImpl dao;
    public final HistoryModel model;

    public InsertHistoryCallable(HistoryDaoImpl dao, HistoryModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        this.dao.__db.beginTransaction();
        try {
            int affectedRows = this.dao.__updateAdapterOfHistoryModel.handle(this.model);
            this.dao.__db.setTransactionSuccessful();
            return affectedRows;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
