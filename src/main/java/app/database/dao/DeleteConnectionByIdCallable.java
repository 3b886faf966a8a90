package app.database.dao;

import Z9.T0_2;

import t3.j_2;

import java.util.concurrent.Callable;

public final class DeleteConnectionByIdCallable implements Callable<T0_2> {
    public final ConnectionInfoDaoImpl dao;
    public final long id;

    public DeleteConnectionByIdCallable(final ConnectionInfoDaoImpl dao, final long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public T0_2 call() {
        // id goes to index 1; the statement from b() is passed back to h() in finally after k(),
        // whether O() succeeds or throws.
        final j_2 statement = this.dao.channelInsertAdapter.b();
        statement.C1(1, this.id);
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        } finally {
            this.dao.database.k();
            this.dao.channelInsertAdapter.h(statement);
        }
    }
}
