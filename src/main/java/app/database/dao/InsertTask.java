package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Binds type, connectionId, data and timeStamp to positions 1 to 4 and executes the statement once
 * per call.
 */
public final class InsertTask implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final String type;
    public final String connectionId;
    public final String data;
    public final long timeStamp;

    public InsertTask(ConnectionInfoDaoImpl connectionInfoDaoImpl, String type, String connectionId, String data, long timeStamp) {
        this.dao = connectionInfoDaoImpl;
        this.type = type;
        this.connectionId = connectionId;
        this.data = data;
        this.timeStamp = timeStamp;
    }

    @Override
    public final Object call() {
        // Bind the arguments (null where absent), then run the statement.
        final j_2 statement = this.dao.__favoriteInsertAdapter.b();
        String type = this.type;
        if (type == null) {
            statement.e2(1);
        } else {
            statement.n1(1, type);
        }
        String connectionId = this.connectionId;
        if (connectionId == null) {
            statement.e2(2);
        } else {
            statement.n1(2, connectionId);
        }
        String data = this.data;
        if (data == null) {
            statement.e2(3);
        } else {
            statement.n1(3, data);
        }
        statement.C1(4, this.timeStamp);
        // If O() throws, Q() is skipped. The finally block still calls k() and passes the
        // statement to h() in either case.
        this.dao.__db.e();
        try {
            statement.O();
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__favoriteInsertAdapter.h(statement);
        }
    }
}
