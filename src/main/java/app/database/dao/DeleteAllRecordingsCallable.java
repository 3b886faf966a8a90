package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Clears all recordings. Both calls in finally run even if the delete statement throws.
 */
public final class DeleteAllRecordingsCallable implements Callable {
    public final MediaDaoImpl dao;

    public DeleteAllRecordingsCallable(MediaDaoImpl mediaDaoImpl) {
        this.dao = mediaDaoImpl;
    }

    @Override
    public final Object call() {
        j_2 statement = this.dao.__preparedStmtOfClearAll.b();
        this.dao.__db.e();
        try {
            statement.O();
            // This line is reached only after the statement returns normally.
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__preparedStmtOfClearAll.h(statement);
        }
    }
}
