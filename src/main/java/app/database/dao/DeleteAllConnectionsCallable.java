package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Deletes the connections targeted by the prepared statement. The finally block runs both cleanup
 * calls whether the statement succeeds or throws.
 */
public final class DeleteAllConnectionsCallable implements Callable {
    public final ConnectionInfoDaoImpl dao;

    public DeleteAllConnectionsCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.dao = connectionInfoDaoImpl;
    }

    @Override
    public final Object call() {
        j_2 statement = this.dao.__preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll.b();
        this.dao.__db.e();
        try {
            statement.O();
            // This line runs only when the statement did not throw.
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll.h(statement);
        }
    }
}
