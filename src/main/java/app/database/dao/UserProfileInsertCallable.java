package app.database.dao;

import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

public final class UserProfileInsertCallable implements Callable<Unit> {
  public final UserProfileDaoImpl dao;

  public final UserProfileModel model;

  public UserProfileInsertCallable(final UserProfileDaoImpl dao, final UserProfileModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public final Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfUserProfileModel.insert(model);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
