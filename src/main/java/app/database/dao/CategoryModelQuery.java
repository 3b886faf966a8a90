/*
 * Runs a prepared Room query on the category DAO's database and turns each result row into a
 * CategoryModel, returning them all in an ArrayList. Column positions are looked up by name once,
 * before the row loop. Nullable text columns come back as null, integer flags become booleans by
 * comparing with zero, and the stream type text goes through the DAO's converter. The cursor is
 * closed and the query released in finally, whether call returns or throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryModelQuery implements Callable {
    public final CategoryRoomDao dao;
    public final RoomSQLiteQuery statement;

    public CategoryModelQuery(CategoryRoomDao categoryDao, RoomSQLiteQuery statement) {
        this.dao = categoryDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal, so
        // rows are read straight from the database cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a name is absent, so a query whose projection lacks
            // any of these fifteen columns fails here, before any row is read.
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
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentalControl");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            // The list is sized from the row count; an empty result yields an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                int categoryIndex = cursor.getInt(categoryIndexColumn);
                // Each text column is checked with isNull first, so a SQL NULL stays null in the
                // model.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                int countryIndex = cursor.getInt(countryIndexColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String streamTypeValue = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                // hidden starts true and is cleared only when the stored value is exactly 0, so 1,
                // 2 or -1 all read as hidden, the same rule the != 0 flags below follow.
                boolean hidden = true;
                // The raw text, which may be null, is passed straight to the DAO's converter;
                // whatever it returns for null or unknown text goes into the model unchanged.
                PSStreamType streamType = this.dao.converter.toStreamType(streamTypeValue);
                String countryName = cursor.isNull(countryNameColumn) ? null : cursor.getString(countryNameColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryImage = cursor.isNull(categoryImageColumn) ? null : cursor.getString(categoryImageColumn);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdColumn) ? null : cursor.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdColumn) ? null : cursor.getString(countryCodeByCatIdColumn);
                boolean isCatchupCategory = cursor.getInt(isCatchupCategoryColumn) != 0;
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                if (cursor.getInt(hiddenColumn) == 0) {
                    hidden = false;
                }
                // Arguments must stay in the CategoryModel constructor's order; parentalControl
                // comes before hidden here.
                arrayList.add(new CategoryModel(
                        uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage,
                        countryNameByCatId, countryCodeByCatId, isCatchupCategory, parentalControl, hidden
                ));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // column lookup throws.
            cursor.close();
            this.statement.release();
        }
    }
}
