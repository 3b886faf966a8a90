/*
 * Keeps the suspended state of fetchLoginTypeConnectionInfo between resumptions: the DAO, input,
 * the collections being filled, the iterator position and the current connection. invokeSuspend
 * stores the resumed result, sets the sign bit of label to mark a resumption, and calls the
 * function again with this object. The function then restores its state from these fields, which
 * is why the other arguments are null.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class FetchConnectionsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ConnectionInfoDao dao;
   public Object input;
   public Collection destination;
   public Iterator iterator;
   public Collection collection;
   public ConnectionInfoModel connection;

   public FetchConnectionsContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ConnectionInfoDao_Impl.fetchLoginTypeConnectionInfo(null, null, null, this);
   }
}
