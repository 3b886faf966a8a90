/*
 * Inserts one HistoryModel in a transaction and returns the new row id from insertAndReturnId as a
 * Long.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class HistoryInsertTask implements Callable {

    public final HistoryDaoImpl dao;
    public final HistoryModel model;

    public HistoryInsertTask(final HistoryDaoImpl historyDao, final HistoryModel model) {
        this.dao = historyDao;
        this.model = model;
    }

    @Override
    public final Object call() {
        HistoryDaoImpl historyDao = this.dao;
        historyDao.__db.beginTransaction();
        try {
            long id = historyDao.__insertAdapterOfHistoryModel.insertAndReturnId(model);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls it back and no id is returned.
            historyDao.__db.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            historyDao.__db.endTransaction();
        }
    }
}
