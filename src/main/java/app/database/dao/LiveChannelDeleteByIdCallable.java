package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class LiveChannelDeleteByIdCallable implements Callable<T0_2> {
    public final ConnectionInfoDaoImpl dao;
    public final long id;

    public LiveChannelDeleteByIdCallable(final ConnectionInfoDaoImpl dao, final long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final T0_2 call() {
        // id is bound at index 1 before e() is called. O() runs between e() and k(), and the
        // statement goes back through h() on every path.
        final j_2 statement = this.dao.profileInsertAdapter.b();
        statement.C1(1, id);
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.profileInsertAdapter.h(statement);
        }
    }
}
