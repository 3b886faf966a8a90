/*
 * Binds one XstreamUserInfoModel to an 18-column INSERT OR ABORT so Room can insert it;
 * placeholder n takes the nth listed column, so the SQL and the bind order must stay in step. uid
 * and connectionId bind as integers, the other sixteen fields as text, and every null getter
 * becomes SQL NULL. A row that breaks a table constraint makes SQLite abort the statement with an
 * error rather than replace or skip the row.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class XstreamUserInfoInsertion extends EntityInsertionAdapter {
  public XstreamUserInfoInsertion(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // Eighteen columns and eighteen placeholders; adding a field means extending both lists and
    // adding a bind at the next index.
    final String _query = "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`accountStatus`,`expiryDate`,`setIsTrial`,`activeConnection`,`createdAt`,`maxConnection`,`timezone`,`port`,`httpsPort`,`serverProtocol`,`rtmpPort`,`timestampNow`,`timeNow`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    // The cast fails with ClassCastException if any other entity type is passed in.
    final XstreamUserInfoModel _entity = (XstreamUserInfoModel) entity;
    // Indices are 1-based: uid is placeholder 1, and a null uid is stored as NULL rather than as a
    // number.
    if (_entity.getUid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _entity.getUid());
    }
    // connectionId is the only other integer column; a connectionId of 7 is bound as the long 7 at
    // index 2.
    if (_entity.getConnectionId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _entity.getConnectionId());
    }
    if (_entity.getUsername() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _entity.getUsername());
    }
    if (_entity.getPassword() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _entity.getPassword());
    }
    if (_entity.getAccountStatus() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _entity.getAccountStatus());
    }
    // Values such as expiryDate, maxConnection and port are stored as the strings the model holds,
    // so a null port binds NULL at index 12.
    if (_entity.getExpiryDate() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _entity.getExpiryDate());
    }
    if (_entity.getSetIsTrial() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _entity.getSetIsTrial());
    }
    if (_entity.getActiveConnection() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _entity.getActiveConnection());
    }
    if (_entity.getCreatedAt() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _entity.getCreatedAt());
    }
    if (_entity.getMaxConnection() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _entity.getMaxConnection());
    }
    if (_entity.getTimezone() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, _entity.getTimezone());
    }
    if (_entity.getPort() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, _entity.getPort());
    }
    if (_entity.getHttpsPort() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _entity.getHttpsPort());
    }
    if (_entity.getServerProtocol() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _entity.getServerProtocol());
    }
    if (_entity.getRtmpPort() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, _entity.getRtmpPort());
    }
    if (_entity.getTimestampNow() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, _entity.getTimestampNow());
    }
    if (_entity.getTimeNow() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, _entity.getTimeNow());
    }
    // url is the last column, index 18; if the column list and these indices drift apart, values
    // land in the wrong columns with no error.
    if (_entity.getUrl() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, _entity.getUrl());
    }
  }
}
