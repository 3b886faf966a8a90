package app.database.dao;

import Z9.T0_2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class ConnectionInfoInsertCallable implements Callable<T0_2> {
    public final ConnectionInfoDaoImpl dao;
    public final ConnectionInfoModel model;

    public ConnectionInfoInsertCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl, ConnectionInfoModel connectionInfoModel) {
        this.dao = connectionInfoDaoImpl;
        this.model = connectionInfoModel;
    }

    @Override
    public final T0_2 call() {
        this.dao.database.e();
        try {
            this.dao.playlistUpdateAdapter.j(this.model);
            // Reached only when j returns normally; k in finally runs either way, so each e is
            // paired with exactly one k.
            this.dao.database.Q();
            return T0_2.a;
        } finally {
            this.dao.database.k();
        }
    }
}
