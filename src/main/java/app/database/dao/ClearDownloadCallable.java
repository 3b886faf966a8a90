package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

public final class ClearDownloadCallable implements Callable {

    public final ChannelDaoImpl store;

    public ClearDownloadCallable(ChannelDaoImpl __store) {
        store = __store;
    }

    @Override
    public Object call() {
        // Nothing is bound here; the statement runs exactly as the adapter supplies it.
        final t3.j_2 statement = store.channelAdapter.b();
        store.database.e();
        try{
            statement.O();
            store.database.Q();
            return T0_2.a;
        }finally{
            store.database.k();
            store.channelAdapter.h(statement);
        }
    }
}
