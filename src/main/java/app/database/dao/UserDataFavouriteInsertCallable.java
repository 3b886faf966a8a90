package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

import kotlin.Unit;
import mapper.FavouriteMapperKt;

/**
 * Stores one favourite as a UserDataManageModel row (favourite set) of the connection whose
 * playlistId is given (IS: a null one is a connection without a cloud playlist), in one transaction.
 */
public final class UserDataFavouriteInsertCallable implements Callable<Unit> {
    public final UserDataManageDao dao;
    public final String playlistId;
    public final DataFavouriteModel favourite;

    public UserDataFavouriteInsertCallable(UserDataManageDao dao, String playlistId, DataFavouriteModel favourite) {
        this.dao = dao;
        this.playlistId = playlistId;
        this.favourite = favourite;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid FROM ConnectionInfoModel WHERE playlistId IS ? LIMIT 1", 1);
            if (playlistId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, playlistId);
            }
            long connectionId = 0;
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                if (cursor.moveToFirst()) {
                    connectionId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
                query.release();
            }
            UserDataManageModel model = FavouriteMapperKt.toUserDataManageModel(favourite);
            model.setPlaylistId(playlistId);
            model.setConnectionId(connectionId);
            model.setFavourite(true);
            dao.insertAdapter.insert(model);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
