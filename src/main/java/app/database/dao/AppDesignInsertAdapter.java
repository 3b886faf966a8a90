/*
 * Binds one AppDesignModel to a five-column insert: createQuery supplies the SQL and bind fills
 * placeholders 1 to 5, in column order, from the entity's getters.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppDesignInsertAdapter extends EntityInsertionAdapter {
  public AppDesignInsertAdapter(PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a uid of 0 into NULL, and OR ABORT fails the whole statement on a constraint
    // violation.
    return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    AppDesignModel entity = (AppDesignModel) o;
    statement.bindLong(1, entity.getUid());
    // Each null field is bound as SQL NULL, and the byte array goes in as a blob.
    if (entity.getType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getType());
    }
    if (entity.getMedia_type() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMedia_type());
    }
    if (entity.getUrls() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getUrls());
    }
    if (entity.getByteArray() == null) {
      statement.bindNull(5);
    } else {
      statement.bindBlob(5, entity.getByteArray());
    }
  }
}
