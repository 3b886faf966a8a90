package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class DeletePlaylistCallable implements Callable {
    public final DatabaseDaos dao;
    public final String playlistId;

    public DeletePlaylistCallable(DatabaseDaos databaseDaos, String str) {
        this.dao = databaseDaos;
        this.playlistId = str;
    }
    @Override
    public final Object call() {
        j_2 statement = this.dao.categoryDao.b();
        // A null playlistId takes its own binding path for parameter 1. The statement still runs,
        // and it is handed back to h() in finally on every path.
        if (this.playlistId == null) {
            statement.e2(1);
        } else {
            statement.n1(1, this.playlistId);
        }
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        } finally {
            this.dao.database.k();
            this.dao.categoryDao.h(statement);
        }
    }
}
