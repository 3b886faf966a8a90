/*
 * Runs a Room query for categories and maps every result row into a Category, returning them all
 * in an ArrayList in cursor order. The constructor takes the DAO, which supplies both the database
 * and a stream-type converter, and a prepared query. call opens a cursor, resolves each column
 * position by name once, and walks the rows in order. A finally block then closes the cursor and
 * releases the query, whether mapping finishes or throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class CategoryListCallable implements Callable {
    /**
     * Source of the database handle the cursor is opened on and of the converter applied to the
     * streamType column.
     */
    public final CategoryRoomDao dao;
    /**
     * Released at the end of call, so each instance serves a single run.
     */
    public final RoomSQLiteQuery query;

    public CategoryListCallable(CategoryRoomDao categoryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the rows into memory first, and null attaches no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

        try {
            ArrayList _result;
            // Each lookup throws IllegalArgumentException when the result lacks that column, so a
            // query selecting fewer columns fails here, before any row is read.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCountryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIndex");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
            int _cursorIndexOfCountryNameByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameByCatId");
            int _cursorIndexOfCountryCodeByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCodeByCatId");
            int _cursorIndexOfIsCatchupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchupCategory");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            // Presized from the row count; an empty result still yields an empty list, not null.
            ArrayList _items = new ArrayList(_cursor.getCount());

            while (true) {
                if (!_cursor.moveToNext()) {
                    _result = _items;
                    break;
                }
                // Kept as a nullable string and passed through dao.converter, which produces the
                // value the Category constructor takes for its stream type.
                String tmpStreamType = _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType);
                // Arguments follow the constructor's order, not the lookup order above: hidden is
                // passed last, after lock and archive. Integer flags become booleans by comparing
                // with 0, so a stored 1 gives true and 0 gives false.
                Category _item = new Category(_cursor.getLong(_cursorIndexOfUid), _cursor.getLong(_cursorIndexOfConnectionId), _cursor.getInt(_cursorIndexOfCategoryIndex), _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfCountryIndex), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), this.dao.converter.toStreamType(tmpStreamType), _cursor.isNull(_cursorIndexOfCountryName) ? null : _cursor.getString(_cursorIndexOfCountryName), _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode), _cursor.isNull(_cursorIndexOfCategoryImage) ? null : _cursor.getString(_cursorIndexOfCategoryImage), _cursor.isNull(_cursorIndexOfCountryNameByCatId) ? null : _cursor.getString(_cursorIndexOfCountryNameByCatId), _cursor.isNull(_cursorIndexOfCountryCodeByCatId) ? null : _cursor.getString(_cursorIndexOfCountryCodeByCatId), _cursor.getInt(_cursorIndexOfIsCatchupCategory) != 0, _cursor.getInt(_cursorIndexOfLock) != 0, _cursor.getInt(_cursorIndexOfArchive) != 0, _cursor.getInt(_cursorIndexOfHidden) != 0);
                _items.add(_item);
            }

            return _result;
        } finally {
            // Runs on both the normal and the exceptional path, so the cursor is closed and the
            // query goes back to Room's pool either way.
            _cursor.close();
            this.query.release();
        }
    }
}
