package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class SetConnectionValueCallable implements Callable<T0_2> {
    public final ConnectionInfoDaoImpl dao;
    public final String relogin;
    public final long id;

    public SetConnectionValueCallable(final long id, final ConnectionInfoDaoImpl dao, final String relogin) {
        this.dao = dao;
        this.relogin = relogin;
        this.id = id;
    }

    @Override
    public final T0_2 call() {
        final j_2 statement = this.dao.epgInsertAdapter.b();
        final String relogin = this.relogin;
        // A null relogin goes through e2 at index 1 instead of n1, so n1 is never given a null. id
        // always takes index 2.
        if (relogin == null) {
            statement.e2(1);
        }
        else {
            statement.n1(1, relogin);
        }
        statement.C1(2, id);
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.epgInsertAdapter.h(statement);
        }
    }
}
