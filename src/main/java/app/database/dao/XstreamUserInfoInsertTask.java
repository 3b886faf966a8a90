/*
 * Inserts an array of XstreamUserInfoModel through XstreamUserInfoDaoImpl's insert adapter as one
 * transaction and returns Unit. If any insert throws, setTransactionSuccessful is skipped and
 * endTransaction in finally rolls back every row from the array. The batch is therefore stored
 * whole or not at all.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class XstreamUserInfoInsertTask implements Callable {
    public final XstreamUserInfoModel[] items;
    public final XstreamUserInfoDaoImpl xstreamDao;

    public XstreamUserInfoInsertTask(XstreamUserInfoDaoImpl this$0, XstreamUserInfoModel[] xstreamUserInfoModelArr) {
        this.xstreamDao = this$0;
        this.items = xstreamUserInfoModelArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.xstreamDao.database.beginTransaction();
        try {
            this.xstreamDao.insertAdapter.insert(this.items);
            this.xstreamDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.xstreamDao.database.endTransaction();
        }
    }
}
