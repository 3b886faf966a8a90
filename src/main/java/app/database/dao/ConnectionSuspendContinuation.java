/*
 * Holds the suspend state of a Kotlin coroutine function and re-enters that function when the work
 * it waited on completes.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of {@link ConnectionSyncKt#resolveUidByPlaylistId}; the sign bit of label marks a resumed call. */
public final class ConnectionSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ConnectionRepository repository;
    public boolean flag;
    public ConnectionInfoModel connectionInfo;

    public ConnectionSuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome delivered by the awaited call is stored here so the function can read it
        // when it resumes.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and false; on resume the function works from the fields saved in
        // this object instead.
        return ConnectionSyncKt.resolveUidByPlaylistId(null, null, false, this);
    }
}
