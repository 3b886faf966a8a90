/*
 * Inserts one UserProfileModel through the DAO's insert adapter inside a transaction, returning
 * Kotlin's Unit as the callable's value. An exception from insert skips setTransactionSuccessful,
 * so endTransaction rolls the insert back.
 */
package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

public final class UserProfileInsertCallable implements Callable<Unit> {
  public final CloudDaoImpl dao;

  public final UserProfileModel model;

  public UserProfileInsertCallable(final CloudDaoImpl dao, final UserProfileModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public final Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(model);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
