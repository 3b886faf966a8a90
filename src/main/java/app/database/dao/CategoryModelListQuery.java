/*
 * Reads category rows from the DAO's database into CategoryModel objects and returns them in an
 * ArrayList, one per row. It reads the same text columns as the Category list query but takes a
 * parentalControl flag in place of lock and archive, and it converts its three flags inline in the
 * constructor call. The cursor and query are freed in finally, so each instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryModelListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final CategoryRoomDao dao;

    public CategoryModelListQuery(CategoryRoomDao categoryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Opens a cursor over the pooled query without copying rows and without a cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column throws IllegalArgumentException before any row is read, so the SQL
            // must select all fifteen names below.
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
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentalControl");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            // An empty result gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                int categoryIndex = cursor.getInt(categoryIndexIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                int countryIndex = cursor.getInt(countryIndexIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamTypeName = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                // Fails with NullPointerException here if the DAO's converter is null; the
                // conversion itself is static and receives text that may be null.
                this.dao.converter.getClass();
                PSStreamType streamType = ConnectionTypeConverter.toStreamType(streamTypeName);
                String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryImage = cursor.isNull(categoryImageIndex) ? null : cursor.getString(categoryImageIndex);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdIndex) ? null : cursor.getString(countryNameByCatIdIndex);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdIndex) ? null : cursor.getString(countryCodeByCatIdIndex);
                // The three flags are passed as catchup, parentalControl, hidden, each true for
                // any nonzero stored value; a stored 1 for parentalControl gives true, 0 gives
                // false.
                list.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, cursor.getInt(catchupIndex) != 0, cursor.getInt(parentalControlIndex) != 0, cursor.getInt(hiddenIndex) != 0));
            }
            return list;
        } finally {
            // Frees the cursor and returns the query to Room's pool even if a row fails to map.
            cursor.close();
            this.query.release();
        }
    }
}
