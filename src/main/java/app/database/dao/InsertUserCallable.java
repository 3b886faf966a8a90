package app.database.dao;

import Z9.T0_2;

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
        // If channelDao.k throws, Q() is skipped. database.k() still runs in finally before the
        // exception propagates.
        this.dao.database.e();
        try {
            this.dao.channelDao.k(this.user);
            this.dao.database.Q();
            return T0_2.a;
        } finally {
            this.dao.database.k();
        }
    }
}
