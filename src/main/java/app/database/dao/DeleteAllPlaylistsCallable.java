package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Deletes all playlists in one prepared statement. The finally block runs both cleanup calls
 * whether or not the statement throws.
 */
public final class DeleteAllPlaylistsCallable implements Callable {
    public final UserDataManageDao dao;

    public DeleteAllPlaylistsCallable(UserDataManageDao userDataManageDao) {
        this.dao = userDataManageDao;
    }

    @Override
    public final Object call() {
        j_2 statement = this.dao.__preparedStmtOfDeleteAllPlaylists.b();
        this.dao.__db.e();
        try {
            statement.O();
            // This line is reached only when the statement did not throw.
            this.dao.__db.Q();
            return T0_2.a;
        } finally {
            this.dao.__db.k();
            this.dao.__preparedStmtOfDeleteAllPlaylists.h(statement);
        }
    }
}
