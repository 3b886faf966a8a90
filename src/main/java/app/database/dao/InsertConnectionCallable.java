/*
 * Inserts one connection inside a transaction and returns the row id produced by the insert
 * adapter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class InsertConnectionCallable implements Callable<Long> {
   public final ConnectionInfoModel info;
   public final ConnectionInfoDaoImpl dao;

   public InsertConnectionCallable(ConnectionInfoDaoImpl dao, ConnectionInfoModel info) {
      this.dao = dao;
      this.info = info;
   }

   @Override
   public final Long call() {
      // The transaction must begin before the insert so that endTransaction below can roll it
      // back.
      this.dao.__db.beginTransaction();

      try {
         long _result = this.dao.__insertAdapterOfConnectionInfoModel.insertAndReturnId(this.info);
         this.dao.__db.setTransactionSuccessful();
         return _result;
      } finally {
         // Without the success mark, for example if the insert throws, ending the transaction
         // rolls back.
         this.dao.__db.endTransaction();
      }
   }
}
