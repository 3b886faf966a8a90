package app.database.dao;

import Z9.T0_2;
import t3.j_2;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final SeriesDao dao;
    public final long id;

    public DeleteByIdCallable(final SeriesDao seriesDao, final long id) {
        this.dao = seriesDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        // The statement is bound before the transaction opens. release in finally hands it back
        // even when execution throws, so it isn't leaked.
        final j_2 acquire = dao.seriesUpdater.acquire();
        acquire.C1(1, this.id);
        dao.db.beginTransaction();
        try {
            acquire.O();
            dao.db.setTransactionSuccessful();
            return T0_2.a;
        }
        finally {
            dao.db.endTransaction();
            dao.seriesUpdater.release(acquire);
        }
    }
}
