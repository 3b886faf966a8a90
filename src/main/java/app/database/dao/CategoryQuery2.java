/*
 * Runs a prepared category query once and turns every result row into a CategoryModel, returning
 * them as a List in cursor order. The DAO passed in supplies the database handle and the converter
 * object. When call() ends, by return or by exception, the cursor is closed and the query
 * released, so each instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import app.db.schema.ConnectionTypeConverter;
import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() returns a List of CategoryModel typed as Object, so callers must cast it.
 */
public final class CategoryQuery2 implements Callable {
  /**
   * Prepared query with its arguments already bound; it is released in call() and must not be run
   * again afterwards.
   */
  public final RoomSQLiteQuery query;

  /**
   * Owning DAO; call() uses its database and converter fields.
   */
  public final CategoryRoomDao __db;

  public CategoryQuery2(CategoryRoomDao __db, RoomSQLiteQuery query) {
    this.__db = __db;
    this.query = query;
  }

  @Override
  public final Object call() {
    // false skips copying the cursor, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db.database, query, false, null);
    try {
      // Each lookup throws if the result set has no column of that name, so a SELECT that omits
      // any of these fifteen columns fails before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCountryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIndex");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      final int _cursorIndexOfCountryNameByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameByCatId");
      final int _cursorIndexOfCountryCodeByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCodeByCatId");
      final int _cursorIndexOfIsCatchupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchupCategory");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parentalControl");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      // Sized to the row count up front; an empty result yields an empty list, never null.
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryModel _item;
        final long _tmpUid;
        // Numeric columns are read without a null check; only text columns go through isNull
        // first.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final int _tmpCategoryIndex;
        _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final int _tmpCountryIndex;
        _tmpCountryIndex = _cursor.getInt(_cursorIndexOfCountryIndex);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        // The stream type is stored as text and mapped to PSStreamType by the converter; a NULL
        // column passes null to toStreamType.
        final PSStreamType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // fails fast when the DAO has no converter
        __db.converter.getClass();
        _tmpType = ConnectionTypeConverter.toStreamType(_tmp);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCategoryImage;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _tmpCategoryImage = null;
        } else {
          _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        final String _tmpCountryNameByCatId;
        if (_cursor.isNull(_cursorIndexOfCountryNameByCatId)) {
          _tmpCountryNameByCatId = null;
        } else {
          _tmpCountryNameByCatId = _cursor.getString(_cursorIndexOfCountryNameByCatId);
        }
        final String _tmpCountryCodeByCatId;
        if (_cursor.isNull(_cursorIndexOfCountryCodeByCatId)) {
          _tmpCountryCodeByCatId = null;
        } else {
          _tmpCountryCodeByCatId = _cursor.getString(_cursorIndexOfCountryCodeByCatId);
        }
        // Flags are stored as integers: any nonzero value reads as true, so 1 or 2 both give true
        // and only 0 gives false.
        final boolean _tmpIsCatchupCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCatchupCategory);
        _tmpIsCatchupCategory = _tmp_1 != 0;
        final boolean _tmpParentalControl;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalControl = _tmp_2 != 0;
        final boolean _tmpIsHide;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpIsHide = _tmp_3 != 0;
        // Arguments are positional, in the constructor's order; moving one shifts every later
        // field.
        _item = new CategoryModel(_tmpUid,_tmpConnectionId,_tmpCategoryIndex,_tmpCategoryId,_tmpCountryIndex,_tmpCategoryName,_tmpType,_tmpCountryName,_tmpCountryCode,_tmpCategoryImage,_tmpCountryNameByCatId,_tmpCountryCodeByCatId,_tmpIsCatchupCategory,_tmpParentalControl,_tmpIsHide);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure, so the cursor is closed and the query goes back to Room's
      // pool even when mapping a row throws.
      _cursor.close();
      query.release();
    }
  }
}
