/*
 * Runs a Room query on the category DAO's database and turns each result row into a Category
 * object, returning them in an ArrayList. Column positions are looked up by name once before the
 * loop, then each row is read field by field, with the stream type text passed through
 * ConnectionTypeConverter. The cursor is closed and the query released in a finally block, so one
 * instance can serve only one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkmodels.models.Category;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CategoryRoomDao dao;

    public CategoryListQuery(CategoryRoomDao categoryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false means the rows are not copied into memory first; null means no cancellation signal
        // is used.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column, so
            // the SQL must select all sixteen names below.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int categoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int countryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            int countryNameByCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            int countryCodeByCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            int catchupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Sized from the row count; with no rows the method returns an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                int categoryIndex = cursor.getInt(categoryIndexIndex);
                // Nullable text columns are checked with isNull, so SQL NULL becomes Java null
                // instead of being read as text.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                int countryIndex = cursor.getInt(countryIndexIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamTypeName = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                // Dereferences the converter, so a null converter fails here with
                // NullPointerException before the static conversion runs.
                this.dao.converter.getClass();
                // The raw text passed in may be null when the streamType column is NULL.
                PSStreamType streamType = ConnectionTypeConverter.toStreamType(streamTypeName);
                String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryImage = cursor.isNull(categoryImageIndex) ? null : cursor.getString(categoryImageIndex);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdIndex) ? null : cursor.getString(countryNameByCatIdIndex);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdIndex) ? null : cursor.getString(countryCodeByCatIdIndex);
                // Flags are stored as integers and any nonzero value counts as true: 1 or 2 gives
                // true, 0 gives false.
                boolean catchup = cursor.getInt(catchupIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                // The flags go to the constructor as catchup, lock, archive, hidden, which is not
                // the order the columns were looked up in.
                list.add(new Category(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, catchup, lock, archive, hidden));
            }
            return list;
        } finally {
            // Runs even when mapping throws; after release the RoomSQLiteQuery goes back to Room's
            // pool and must not be used again.
            cursor.close();
            this.query.release();
        }
    }
}
