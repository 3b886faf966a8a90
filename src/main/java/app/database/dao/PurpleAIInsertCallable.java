/*
 * Writes one PurpleAIModel through the connection DAO's insertion adapter inside a single
 * transaction, so the row is committed only when the insert returns normally.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import java.util.concurrent.Callable;

public final class PurpleAIInsertCallable implements Callable {

    public final PurpleAIModel model;

    /**
     * Provides the database for the transaction calls and the adapter that performs the insert.
     */
    public final ConnectionDaoImpl connectionDaoImpl;

    public PurpleAIInsertCallable(ConnectionDaoImpl connectionDaoImpl, PurpleAIModel purpleAIModel) {
        this.connectionDaoImpl = connectionDaoImpl;
        this.model = purpleAIModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConnectionDaoImpl connectionDaoImpl = this.connectionDaoImpl;
        connectionDaoImpl.__db.beginTransaction();
        try {
            connectionDaoImpl.__insertionAdapterOfConnectionModel.insert(this.model);
            // Reached only if insert() returns normally. The finally block calls
            // database.endTransaction() whether or not the insert threw.
            connectionDaoImpl.__db.setTransactionSuccessful();
            // Unit.INSTANCE stands for the empty result, since the insert yields no value here.
            return Unit.INSTANCE;
        } finally {
            connectionDaoImpl.__db.endTransaction();
        }
    }
}
