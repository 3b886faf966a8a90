package app.database.dao;

import java.util.concurrent.Callable;

public final class ClearAllCallable implements Callable {
    public final DatabaseDaos dao;

    public ClearAllCallable(DatabaseDaos databaseDaos) {
        this.dao = databaseDaos;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is taken before database.e() and handed back through profileDao.h in
        // finally, even when O throws.
        final t3.j_2 statement = this.dao.profileDao.b();
        this.dao.database.e();
        try {
            statement.O();
            // Reached only when O returns without throwing.
            this.dao.database.Q();
            return Z9.T0_2.a;
        } finally {
            this.dao.database.k();
            this.dao.profileDao.h(statement);
        }
    }
}
