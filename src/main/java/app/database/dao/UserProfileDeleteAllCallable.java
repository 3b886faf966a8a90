package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class UserProfileDeleteAllCallable implements Callable<T0_2> {
    public final ConnectionDaoImpl dao;

    public UserProfileDeleteAllCallable(final ConnectionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final T0_2 call() {
        // Q() is reached only when O() completes. The finally block calls k() and hands the
        // statement back through h() on every path.
        final j_2 statement = this.dao.deleteAdapter.b();
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.deleteAdapter.h(statement);
        }
    }
}
