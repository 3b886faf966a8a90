package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

public final class DeleteByIdTask implements Callable {

    public final CloudDaoImpl dao;
    public final long parentId;

    public DeleteByIdTask(final CloudDaoImpl dao, final long parentId) {
        this.dao = dao;
        this.parentId = parentId;
    }

    @Override
    public final Object call() {
        // parentId is bound to the single parameter before the database block starts.
        final t3.j_2 _stmt = this.dao.liveDeleteStatement.b();
        _stmt.C1(1, parentId);
        this.dao.database.e();
        try {
            _stmt.O();
            this.dao.database.Q();
            return T0_2.a;
        } finally {
            this.dao.database.k();
            // This runs in finally, so the statement goes back to liveDeleteStatement whether the
            // delete succeeds or throws.
            this.dao.liveDeleteStatement.h(_stmt);
        }
    }
}
