package app.database.dao;

import Z9.T0_2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

public final class UserProfileInsertCallable implements Callable<T0_2> {
  public final UserProfileDaoImpl dao;

  public final UserProfileModel model;

  public UserProfileInsertCallable(final UserProfileDaoImpl dao, final UserProfileModel model) {
    this.dao = dao;
    this.model = model;
  }

  @Override
  public final T0_2 call() {
    dao.__db.e();
    try {
      dao.__insertionAdapterOfUserProfileModel.k(model);
      dao.__db.Q();
      return T0_2.a;
    } finally {
      dao.__db.k();
    }
  }
}
