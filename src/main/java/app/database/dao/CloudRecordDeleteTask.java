package app.database.dao;

import Z9.T0_2;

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
        // Q is reached only if the adapter call returns normally. k in finally runs on every path,
        // including exceptions.
        CloudRecordDao cloudRecordDao = this.database;
        cloudRecordDao.database.e();
        try {
            cloudRecordDao.recordInsertAdapter.k(this.data);
            cloudRecordDao.database.Q();
            return T0_2.a;
        } finally {
            cloudRecordDao.database.k();
        }
    }
}
