/*
 * Inserts one CloudRecordModel through the DAO's recordInsertAdapter inside a database transaction
 * and returns Unit, so it can serve as a Callable whose caller expects a Kotlin Unit result.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import java.util.concurrent.Callable;

public final class CloudRecordDeleteTask implements Callable {

    public final CloudRecordDao database;
    public final CloudRecordModel data;

    public CloudRecordDeleteTask(CloudRecordDao cloudRecordDao, CloudRecordModel cloudRecordModel) {
        this.database = cloudRecordDao;
        this.data = cloudRecordModel;
    }

    @Override
    public final Object call() {
        CloudRecordDao cloudRecordDao = this.database;
        // setTransactionSuccessful runs only if the insert returns normally; if it throws,
        // endTransaction in finally rolls the insert back.
        cloudRecordDao.database.beginTransaction();
        try {
            cloudRecordDao.recordInsertAdapter.insert(this.data);
            cloudRecordDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            cloudRecordDao.database.endTransaction();
        }
    }
}
