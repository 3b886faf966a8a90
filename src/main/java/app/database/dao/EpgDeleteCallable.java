/*
 * Runs the DAO's shared deleteByConnectionStatement with id bound to its first parameter, inside a
 * transaction that commits only if executeUpdateDelete returns normally; the statement goes back
 * to the DAO in finally and the result is Kotlin's Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EpgDeleteCallable implements Callable<Object> {
  public final long id;

  public final EpgDao dao;

  public EpgDeleteCallable(final EpgDao dao, final long id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = dao.deleteByConnectionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.deleteByConnectionStatement.release(_stmt);
    }
  }
}
