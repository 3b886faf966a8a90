package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the first column of every row as text (the programme dates of a connection's EPG), in
 * cursor order, and releases the query afterwards.
 */
public final class EpgDatesCallable implements Callable<List<String>> {
    public final EpgDao dao;
    public final RoomSQLiteQuery query;

    public EpgDatesCallable(EpgDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<String> call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            List<String> dates = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                dates.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return dates;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
