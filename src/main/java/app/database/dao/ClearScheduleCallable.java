package app.database.dao;

import java.util.concurrent.Callable;

public final class ClearScheduleCallable implements Callable {
    public final EpgDao dao;

    public ClearScheduleCallable(EpgDao epgDao) {
        this.dao = epgDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // No parameters are bound. The statement goes back through deleteAdapter.h in finally,
        // even if O throws.
        final t3.j_2 statement = this.dao.deleteAdapter.b();
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return Z9.T0_2.a;
        } finally {
            this.dao.database.k();
            this.dao.deleteAdapter.h(statement);
        }
    }
}
