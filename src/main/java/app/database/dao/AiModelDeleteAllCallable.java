package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class AiModelDeleteAllCallable implements Callable<T0_2> {
    public final ChannelDaoImpl dao;

    public AiModelDeleteAllCallable(final ChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final T0_2 call() {
        // No argument is bound. k() and h() in the finally block run even when O() throws, and
        // T0_2.a is returned only after Q().
        final j_2 statement = this.dao.channelAdapter.b();
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.channelAdapter.h(statement);
        }
    }
}
