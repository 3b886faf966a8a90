package app.database.dao;

import Z9.T0_2;

import t3.j_2;

import java.util.concurrent.Callable;

/**
 * Binds firstValue at position 1 and secondValue at position 2 of twoLongsStatement. Swapping the
 * two arguments changes which parameter each value fills.
 */
public final class UpdateTwoLongsTask implements Callable {

    public final long firstValue;

    public final long secondValue;

    public final HistoryDao_Impl historyDao;

    public UpdateTwoLongsTask(HistoryDao_Impl historyDao, long firstValue, long secondValue) {
        this.historyDao = historyDao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object call() {
        j_2 statement = this.historyDao.twoLongsStatement.b();
        statement.C1(1, this.firstValue);
        statement.C1(2, this.secondValue);
        HistoryDao_Impl historyDao_Impl = this.historyDao;
        historyDao_Impl.database.e();
        try {
            statement.O();
            // Runs only after O() completes without an exception.
            historyDao_Impl.database.Q();
            return T0_2.a;
        } finally {
            // Runs even when O() throws, so the statement always goes back to twoLongsStatement.
            historyDao_Impl.database.k();
            historyDao_Impl.twoLongsStatement.h(statement);
        }
    }
}
