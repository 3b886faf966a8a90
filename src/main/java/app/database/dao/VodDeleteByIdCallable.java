package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Deletes by a single id, using the statement from userDataInsertAdapter.
 */
public final class VodDeleteByIdCallable implements Callable {

    public final long id;

    public final VodDaoImpl vodDaoImpl;

    public VodDeleteByIdCallable(VodDaoImpl vodDaoImpl, long id) {
        this.vodDaoImpl = vodDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VodDaoImpl vodDaoImpl = this.vodDaoImpl;
        j_2 statement = vodDaoImpl.userDataInsertAdapter.b();
        // The id fills parameter 1. h(statement) in finally runs after database.k(), even if O()
        // throws.
        statement.C1(1, this.id);
        vodDaoImpl.database.e();
        try {
            statement.O();
            vodDaoImpl.database.Q();
            return T0_2.a;
        } finally {
            vodDaoImpl.database.k();
            vodDaoImpl.userDataInsertAdapter.h(statement);
        }
    }
}
