package app.database.dao;

import android.database.Cursor;

import androidx.room.F0_2;

import o3.b_2;

import java.util.concurrent.Callable;

public final class FirstLongQueryCallable2 implements Callable<Long> {
    public final F0_2 query;
    public final LiveChannelDao database;

    public FirstLongQueryCallable2(final LiveChannelDao liveChannelDao, final F0_2 query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public Long call() {
        final Cursor cursor = b_2.f(database.database, query, false, null);
        try {
            Long value;
            // Only column 0 of the first row is read; an empty result returns 0, so callers can't
            // tell a missing row from a stored 0.
            if (cursor.moveToFirst()) {
                value = cursor.getLong(0);
            } else {
                value = 0L;
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
