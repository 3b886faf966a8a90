/*
 * Applies the DAO's update adapter to one UserDataManageModel inside a transaction and returns the
 * adapter's int result. The transaction is committed only if handle returns normally; if it
 * throws, endTransaction runs without the success mark and the change is rolled back.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.concurrent.Callable;

public final class UserDataUpsertCallable implements Callable<Integer> {
  public final UserDataManageDao dao;

  public final UserDataManageModel model;

  public UserDataUpsertCallable(final UserDataManageDao dao, final UserDataManageModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public final Integer call() {
    dao.database.beginTransaction();
    try {
      final int _result = dao.updateAdapter.handle(model);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
