package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Runs the dao's parameterless statement once.
 */
public final class TransactionCallable implements Callable {
    public final LiveChannelDaoImpl dao;

    public TransactionCallable(final LiveChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // The statement is taken before the try and handed back in finally, so it is returned even
        // if execution throws. Q() runs only after O() succeeds.
        final j_2 statement = this.dao.noArgStatement.b();
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.noArgStatement.h(statement);
        }
    }
}
