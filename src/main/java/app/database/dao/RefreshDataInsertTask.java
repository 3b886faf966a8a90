/*
 * Inserts one RefreshDataModel through the DAO's insert adapter inside a transaction and returns
 * the row id from insertAndReturnId as a Long.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.concurrent.Callable;

public final class RefreshDataInsertTask implements Callable {

    public final PurpleAiDaoImpl dao;
    public final RefreshDataModel refreshData;

    public RefreshDataInsertTask(final PurpleAiDaoImpl refreshDataDao, final RefreshDataModel refreshDataModel) {
        this.dao = refreshDataDao;
        this.refreshData = refreshDataModel;
    }

    @Override
    public final Object call() {
        PurpleAiDaoImpl refreshDataDao = this.dao;
        refreshDataDao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
            // finally discards the change and the exception reaches the caller.
            long j = refreshDataDao.__insertAdapterOfRefreshDataModel.insertAndReturnId(this.refreshData);
            refreshDataDao.database.setTransactionSuccessful();
            return Long.valueOf(j);
        } finally {
            refreshDataDao.database.endTransaction();
        }
    }
}
