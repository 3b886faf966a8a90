/*
 * Continuation that stores the progress, resume result and saved locals (DAO marker, connection
 * model, flag) of a suspended resolveOrCreateConnection call, and re-enters that function with
 * itself when the coroutine resumes.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation3 extends ContinuationImpl {
   public Object result;
   public int state;
   public boolean flag;
   public DaoMarker3 source;
   public ConnectionInfoModel connectionInfo;

   public ConnectionInfoContinuation3(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of state is the usual marker that the following call is a resume, not
      // a fresh invocation.
      this.state |= Integer.MIN_VALUE;
      return ConnectionSyncKt.resolveOrCreateConnection((DaoMarker3) null, (ConnectionInfoModel) null, false, this);
   }
}
