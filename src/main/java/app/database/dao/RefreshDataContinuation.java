/*
 * Holds the suspended state of RefreshDataWriter.saveRefreshData: the DAO, the RefreshDataModel
 * being written, the last resumed value and the resume label.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshDataContinuation extends ContinuationImpl {
    public MarkerDao dao;
    public RefreshDataModel refreshData;
    public Object result;
    public int label;

    public RefreshDataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, then re-enters saveRefreshData
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return RefreshDataWriter.saveRefreshData(null, null, this);
    }
}
