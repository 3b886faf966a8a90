/*
 * Deletes each UserProfileModel row whose connectionId is not among activeIds, compiling a DELETE
 * with as many ? markers as the list has ids. It executes the DELETE inside a transaction that is
 * marked successful only after executeUpdateDelete returns, then returns Kotlin's Unit.
 */
package app.database.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserProfilePruneCallable implements Callable<Object> {
  public final List<Long> activeIds;

  public final CloudDaoImpl dao;

  public UserProfilePruneCallable(final CloudDaoImpl dao, final List<Long> activeIds) {
    this.dao = dao;
    this.activeIds = activeIds;
  }

  @Override
  public final Object call() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM UserProfileModel WHERE connectionId NOT IN (");
    final int _inputSize = activeIds.size();
    // For activeIds [7] the SQL ends in NOT IN (?) and 7 is bound at index 1; a very long list can
    // exceed SQLite's limit on host parameters and make compileStatement throw.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : activeIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
