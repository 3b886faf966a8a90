/*
 * Gives suspend-style access to stored XstreamUserInfoModel rows. The constructor builds an
 * insertion adapter and a delete statement on the same database. Each method passes a task to
 * CoroutinesRoom.execute, which runs it in a transaction and resumes the given continuation when
 * the task completes.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class XstreamUserInfoDaoImpl implements EmptyCallableContract {
    public final RoomDatabase database;
    public final XstreamUserInfoInsertion insertAdapter;
    public final DeleteXstreamUserInfoStatement deleteAdapter;

    public XstreamUserInfoDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new XstreamUserInfoInsertion(database);
        this.deleteAdapter = new DeleteXstreamUserInfoStatement(database);
    }

    /**
     * The true flag makes Room wrap the whole array insert in a single transaction.
     */
    public final Object insertAll(XstreamUserInfoModel[] models, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new XstreamUserInfoInsertTask(this, models),
                continuation
        );
    }

    /**
     * The deletion work is handled by ClearSeriesTask, which receives this DAO and also runs
     * inside a transaction.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database,
                true,
                new ClearSeriesTask(this),
                continuation);
    }
}
