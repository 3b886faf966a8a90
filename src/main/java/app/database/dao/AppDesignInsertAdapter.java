package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel;
import t3.j_2;

public final class AppDesignInsertAdapter extends EntityInsertionAdapter {
  public AppDesignInsertAdapter(PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) sends a uid of 0 as NULL. OR ABORT makes a conflicting insert fail instead of
    // replacing the existing row.
    return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(j_2 statement, Object o) {
    // Bind positions 1 to 5 follow the column list in the query, so changing one means changing
    // the other.
    AppDesignModel entity = (AppDesignModel) o;
    statement.C1(1, entity.getUid());
    if (entity.getType() == null) {
      statement.e2(2);
    } else {
      statement.n1(2, entity.getType());
    }
    if (entity.getMedia_type() == null) {
      statement.e2(3);
    } else {
      statement.n1(3, entity.getMedia_type());
    }
    if (entity.getUrls() == null) {
      statement.e2(4);
    } else {
      statement.n1(4, entity.getUrls());
    }
    if (entity.getByteArray() == null) {
      statement.e2(5);
    } else {
      statement.J1(5, entity.getByteArray());
    }
  }
}
