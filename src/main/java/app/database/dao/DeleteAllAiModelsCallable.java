package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Deletes all AI models with the prepared statement. The finally block runs both cleanup calls
 * whether or not the statement throws.
 */
public final class DeleteAllAiModelsCallable implements Callable {
    public final PurpleAiDaoImpl dao;

    public DeleteAllAiModelsCallable(PurpleAiDaoImpl purpleAiDaoImpl) {
        this.dao = purpleAiDaoImpl;
    }

    @Override
    public final Object call() {
        j_2 statement = this.dao.__preparedStmtOfDeleteAllAiModels.b();
        this.dao.__db.e();
        try {
            statement.O();
            // This line is reached only when the statement ran without throwing.
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__preparedStmtOfDeleteAllAiModels.h(statement);
        }
    }
}
