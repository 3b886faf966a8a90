/*
 * Runs a prepared Room query on the category DAO's database and maps each row to a Category,
 * returning them in an ArrayList. It reads the same category columns as the CategoryModel mapping,
 * minus parentalControl and plus lock and archive. Column indexes are resolved once before the
 * loop, SQL NULL text stays null, and integer flags become booleans by comparing with zero. The
 * stream type string is turned into a PSStreamType by the DAO's converter. The cursor is closed
 * and the query released in finally.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Category;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryQuery implements Callable {
    public final CategoryRoomDao dao;
    public final RoomSQLiteQuery statement;

    public CategoryQuery(CategoryRoomDao categoryDao, RoomSQLiteQuery statement) {
        this.dao = categoryDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The false and null arguments ask DBUtil for an uncopied cursor with no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All sixteen named columns must be in the query's projection; getColumnIndexOrThrow
            // throws on the first missing one, before any row is built.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int countryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int countryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            int countryNameByCatIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            int countryCodeByCatIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            int isCatchupCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // The capacity comes from cursor.getCount(); with no rows the loop never runs and an
            // empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                int categoryIndex = cursor.getInt(categoryIndexColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                int countryIndex = cursor.getInt(countryIndexColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String streamTypeValue = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                // archive starts true and is set false only when the stored value is 0, so any
                // nonzero value such as 1 or 5 yields true.
                boolean archive = true;
                // A null streamType column reaches the converter as null; how that maps is decided
                // by the converter.
                PSStreamType streamType = this.dao.converter.toStreamType(streamTypeValue);
                String countryName = cursor.isNull(countryNameColumn) ? null : cursor.getString(countryNameColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryImage = cursor.isNull(categoryImageColumn) ? null : cursor.getString(categoryImageColumn);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdColumn) ? null : cursor.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdColumn) ? null : cursor.getString(countryCodeByCatIdColumn);
                boolean isCatchupCategory = cursor.getInt(isCatchupCategoryColumn) != 0;
                // hidden and lock use the same nonzero-is-true rule as archive, written as
                // comparisons instead.
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                if (cursor.getInt(archiveColumn) == 0) {
                    archive = false;
                }
                // The constructor takes lock, archive, hidden in that order, which differs from
                // the order they are read; reordering the arguments would silently swap the flags.
                arrayList.add(new Category(
                        uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage,
                        countryNameByCatId, countryCodeByCatId, isCatchupCategory, lock, archive, hidden
                ));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query both run even if mapping a row throws.
            cursor.close();
            this.statement.release();
        }
    }
}
