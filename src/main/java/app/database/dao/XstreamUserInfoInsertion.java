package app.database.dao;

import androidx.room.w_2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import t3.j_2;

public final class XstreamUserInfoInsertion extends w_2 {
  public XstreamUserInfoInsertion(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String e() {
    // Unlike the EPG insertion, uid has no nullif, so a uid of 0 is inserted as 0. INSERT OR ABORT
    // makes a conflict on an existing key fail the statement instead of replacing the row.
    final String _query = "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`accountStatus`,`expiryDate`,`setIsTrial`,`activeConnection`,`createdAt`,`maxConnection`,`timezone`,`port`,`httpsPort`,`serverProtocol`,`rtmpPort`,`timestampNow`,`timeNow`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public final void i(final j_2 statement, final Object entity) {
    final XstreamUserInfoModel _entity = (XstreamUserInfoModel) entity;
    // Every field, including uid and connectionId, is nullable here. Each one takes the other
    // branch when it is null, so no field is read as a value while it is absent.
    if (_entity.getUid() == null) {
      statement.e2(1);
    } else {
      statement.C1(1, _entity.getUid());
    }
    if (_entity.getConnectionId() == null) {
      statement.e2(2);
    } else {
      statement.C1(2, _entity.getConnectionId());
    }
    if (_entity.getUsername() == null) {
      statement.e2(3);
    } else {
      statement.n1(3, _entity.getUsername());
    }
    if (_entity.getPassword() == null) {
      statement.e2(4);
    } else {
      statement.n1(4, _entity.getPassword());
    }
    if (_entity.getAccountStatus() == null) {
      statement.e2(5);
    } else {
      statement.n1(5, _entity.getAccountStatus());
    }
    if (_entity.getExpiryDate() == null) {
      statement.e2(6);
    } else {
      statement.n1(6, _entity.getExpiryDate());
    }
    if (_entity.getSetIsTrial() == null) {
      statement.e2(7);
    } else {
      statement.n1(7, _entity.getSetIsTrial());
    }
    if (_entity.getActiveConnection() == null) {
      statement.e2(8);
    } else {
      statement.n1(8, _entity.getActiveConnection());
    }
    if (_entity.getCreatedAt() == null) {
      statement.e2(9);
    } else {
      statement.n1(9, _entity.getCreatedAt());
    }
    if (_entity.getMaxConnection() == null) {
      statement.e2(10);
    } else {
      statement.n1(10, _entity.getMaxConnection());
    }
    if (_entity.getTimezone() == null) {
      statement.e2(11);
    } else {
      statement.n1(11, _entity.getTimezone());
    }
    // The port fields go through the same call as the text fields, so they are stored in the same
    // form as the rest of the strings.
    if (_entity.getPort() == null) {
      statement.e2(12);
    } else {
      statement.n1(12, _entity.getPort());
    }
    if (_entity.getHttpsPort() == null) {
      statement.e2(13);
    } else {
      statement.n1(13, _entity.getHttpsPort());
    }
    if (_entity.getServerProtocol() == null) {
      statement.e2(14);
    } else {
      statement.n1(14, _entity.getServerProtocol());
    }
    if (_entity.getRtmpPort() == null) {
      statement.e2(15);
    } else {
      statement.n1(15, _entity.getRtmpPort());
    }
    if (_entity.getTimestampNow() == null) {
      statement.e2(16);
    } else {
      statement.n1(16, _entity.getTimestampNow());
    }
    if (_entity.getTimeNow() == null) {
      statement.e2(17);
    } else {
      statement.n1(17, _entity.getTimeNow());
    }
    if (_entity.getUrl() == null) {
      statement.e2(18);
    } else {
      statement.n1(18, _entity.getUrl());
    }
  }
}
