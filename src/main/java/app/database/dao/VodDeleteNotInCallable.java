package app.database.dao;

import Z9.T0_2;

import java.util.List;
import java.util.concurrent.Callable;

import o3.e_2;
import t3.j_2;

/**
 * Deletes every VodModel row whose connectionId is not in the given list.
 */
public final class VodDeleteNotInCallable implements Callable {

    public final VodDaoImpl vodDaoImpl;

    public final List connectionIds;

    public VodDeleteNotInCallable(VodDaoImpl vodDaoImpl, List connectionIds) {
        this.vodDaoImpl = vodDaoImpl;
        this.connectionIds = connectionIds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = e_2.d();
        builder.append("DELETE FROM VodModel WHERE connectionId NOT IN (");
        e_2.a(builder, this.connectionIds.size());
        String sql = builder.append(")").toString();
        j_2 statement = this.vodDaoImpl.database.h(sql);
        // Bind each connection id to its placeholder.
        int index = 1;
        // Each element is cast to Long here, so a non-Long element throws ClassCastException
        // before the delete runs.
        for (Long connectionId : (List<Long>) this.connectionIds) {
            statement.C1(index, connectionId);
            index++;
        }
        this.vodDaoImpl.database.e();
        try {
            // Q() follows only a normal return from O(); k() in finally runs on both paths.
            statement.O();
            this.vodDaoImpl.database.Q();
            return T0_2.a;
        } finally {
            this.vodDaoImpl.database.k();
        }
    }
}
