package app.database.dao;

import Z9.T0_2;

import t3.j_2;

import java.util.concurrent.Callable;

/**
 * Runs deleteByIdStatement with the id bound at position 1.
 */
public final class DeleteByIdTask2 implements Callable {

    public final long id;

    public final LiveChannelDao_Impl dao;

    public DeleteByIdTask2(LiveChannelDao_Impl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        j_2 statement = this.dao.deleteByIdStatement.b();
        statement.C1(1, this.id);
        LiveChannelDao_Impl liveChannelDao_Impl = this.dao;
        liveChannelDao_Impl.database.e();
        try {
            statement.O();
            // Reached only if O() returned without throwing.
            liveChannelDao_Impl.database.Q();
            return T0_2.a;
        } finally {
            // The finally block runs on success and failure alike, so the statement is always
            // handed back to deleteByIdStatement.
            liveChannelDao_Impl.database.k();
            liveChannelDao_Impl.deleteByIdStatement.h(statement);
        }
    }
}
