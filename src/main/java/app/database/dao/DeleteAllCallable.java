package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final ConnectionInfoDaoImpl dao;

    public DeleteAllCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.dao = connectionInfoDaoImpl;
    }

    @Override
    public final Object call() {
        t3.j_2 _stmt = this.dao.__preparedStmtOfRefresh.b();
        this.dao.__db.e();
        try {
            _stmt.O();
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__preparedStmtOfRefresh.h(_stmt);
        }
    }
}
