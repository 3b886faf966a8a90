package app.database.dao;

import sqlite.SqliteStatement;
import stdlib.Unit;

import java.util.concurrent.Callable;

/**
 * Executes the owner's categoryInsertAdapter statement with no parameters bound, then returns
 * Unit.
 */
public final class ExecuteTransactionCall implements Callable {
    public final ConnectionInfoDaoImpl owner;

    public ExecuteTransactionCall(ConnectionInfoDaoImpl connectionInfoDaoImpl) {
        this.owner = connectionInfoDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SqliteStatement statement = this.owner.categoryInsertAdapter.b();
        // Q() runs only after execute() succeeds. k() and h() run even when it throws.
        this.owner.database.e();
        try {
            statement.execute();
            this.owner.database.Q();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.k();
            this.owner.categoryInsertAdapter.h(statement);
        }
    }
}
