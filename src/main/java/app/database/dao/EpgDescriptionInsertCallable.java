/*
 * Passes one EPGModelDescription to the DAO's updateAdapter inside a database transaction that is
 * marked successful only after handle() returns without throwing, and returns Kotlin's Unit as its
 * result.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EpgDescriptionInsertCallable implements Callable<Object> {
  public final EPGModelDescription epgModelDescription;

  public final EpgDao dao;

  public EpgDescriptionInsertCallable(final EpgDao dao, final EPGModelDescription epgModelDescription) {
    this.dao = dao;
    this.epgModelDescription = epgModelDescription;
  }

  @Override
  public final Object call() {
    dao.__db.beginTransaction();
    try {
      dao.updateAdapter.handle(epgModelDescription);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
