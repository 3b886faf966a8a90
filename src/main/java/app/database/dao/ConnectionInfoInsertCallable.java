/*
 * Passes one ConnectionInfoModel to the DAO's playlistUpdateAdapter inside a database transaction
 * and returns Unit.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class ConnectionInfoInsertCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final ConnectionInfoModel model;

    public ConnectionInfoInsertCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl, ConnectionInfoModel connectionInfoModel) {
        this.dao = connectionInfoDaoImpl;
        this.model = connectionInfoModel;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.playlistUpdateAdapter.handle(this.model);
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in finally runs without that mark and rolls the change back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
