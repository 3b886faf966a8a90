package app.database.dao;

import Z9.T0_2;

import o3.e_2;

import t3.j_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteConnectionInfosCallable implements Callable<T0_2> {
    public final ConnectionInfoDaoImpl database;
    public final List uids;

    public DeleteConnectionInfosCallable(ConnectionInfoDaoImpl connectionInfoDaoImpl, List list) {
        this.database = connectionInfoDaoImpl;
        this.uids = list;
    }

    @Override
    public final T0_2 call() {
        StringBuilder sb = e_2.d();
        // Deletes every row whose uid is not in the list; the placeholder count from e_2.a must
        // equal uids.size(), since the loop binds indexes 1 through size.
        sb.append("DELETE FROM ConnectionInfoModel WHERE uid NOT IN (");
        e_2.a(sb, this.uids.size());
        sb.append(")");
        j_2 statement = this.database.database.h(sb.toString());
        int index = 1;
        for (Long l : (List<Long>) this.uids) {
            statement.C1(index, l);
            index++;
        }
        this.database.database.e();
        try {
            statement.O();
            this.database.database.Q();
            return T0_2.a;
        } finally {
            this.database.database.k();
        }
    }
}
