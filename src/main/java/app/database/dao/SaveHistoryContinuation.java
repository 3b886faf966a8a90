/*
 * Holds the suspended state of HistoryDaoImpl.saveHistory. On resume it stores the result, sets
 * the sign bit of label, and re-enters saveHistory with itself, so that the function restores the
 * DAO and model from these fields.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveHistoryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public HistoryDaoImpl dao;
   public HistoryModel model;

   public SaveHistoryContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return HistoryDaoImpl.saveHistory(null, null, this);
   }
}
